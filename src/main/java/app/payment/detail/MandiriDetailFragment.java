/*
 * Shows the Mandiri bill-payment instructions for one payment. The payment model arrives as the
 * "payment" fragment argument, its detail is cast to MandiriDetailModel, and the bill key, biller
 * code, amount, status and method logo are written into the inflated layout. Android calls
 * onAttach, onCreate and onCreateView in that order, so the stored context and paymentDetail are
 * both set before onCreateView reads them. Two CopyClickListener instances share this fragment and
 * copy either the bill key or the biller code.
 */
package app.payment.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.MandiriDetailModel;
import com.m23.mitrashb17.utils.Tools;
import com.m23.mitrashb17.utils.CurrencyFormatter;

public class MandiriDetailFragment extends Fragment {
    /**
     * Set in onAttach, then read by the formatters here and by CopyClickListener when a copy
     * button is clicked.
     */
    public Context context;

    public PaymentDetailModel paymentDetail;
    /**
     * Assigned in onCreateView before the copy listeners are attached, so CopyClickListener always
     * finds it set when a button is pressed.
     */
    public MandiriDetailModel mandiriDetail;

    public ImageView copyBillButton;
    public ImageView copyCodeButton;
    public ImageView methodLogo;

    public TextView billText;
    public TextView codeText;
    public TextView descText;
    public TextView rekeningBillText;
    public TextView rekeningCodeText;
    public TextView statusText;
    public TextView jumlahText;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no "payment" parcelable, paymentDetail stays null and onCreateView fails when it
        // dereferences it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.paymentDetail = (PaymentDetailModel) arguments.getParcelable("payment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_detail_mandiri, container, false);
        
        this.methodLogo = view.findViewById(R.id.image_method);
        this.billText = view.findViewById(R.id.text_bill);
        this.codeText = view.findViewById(R.id.text_code);
        this.descText = view.findViewById(R.id.text_desc);
        TextView bankText = view.findViewById(R.id.text_bank);
        this.rekeningCodeText = view.findViewById(R.id.text_rekening_code);
        this.rekeningBillText = view.findViewById(R.id.text_rekening_bill);
        this.statusText = view.findViewById(R.id.text_status);
        this.jumlahText = view.findViewById(R.id.text_jumlah);
        this.copyCodeButton = view.findViewById(R.id.button_copy_code);
        this.copyBillButton = view.findViewById(R.id.button_copy_bill);
        
        // The cast assumes the payment's detail object is a MandiriDetailModel; any other detail
        // type throws ClassCastException here.
        this.mandiriDetail = (MandiriDetailModel) this.paymentDetail.getDetail();
        
        this.billText.setText(String.valueOf(this.mandiriDetail.getBill_key()));
        this.codeText.setText(String.valueOf(this.mandiriDetail.getBiller_code()));
        // The description is the payment_detail_desc string followed directly by the formatted
        // total, with no separator added.
        this.descText.setText(this.getString(R.string.payment_detail_desc) + CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal()));
        
        Glide.with(view)
                .load(this.paymentDetail.getMethod().getLogo())
                .into(this.methodLogo);
        
        // The bill key and biller code are each shown twice, once in the header fields above and
        // once in these rekening rows.
        this.rekeningBillText.setText(this.mandiriDetail.getBill_key());
        this.rekeningCodeText.setText(this.mandiriDetail.getBiller_code());
        
        this.statusText.setText(Tools.formatLabel(this.context, this.paymentDetail.getStatus()));
        this.jumlahText.setText(CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal()));
        
        // Selector 0 makes CopyClickListener copy the bill key; 1, like any nonzero value, makes
        // it copy the biller code.
        this.copyBillButton.setOnClickListener(new CopyClickListener(this, 0));
        this.copyCodeButton.setOnClickListener(new CopyClickListener(this, 1));
        
        return view;
    }
}

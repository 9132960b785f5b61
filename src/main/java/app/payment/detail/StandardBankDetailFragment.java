/*
 * Shows virtual-account instructions for a generic bank payment. onCreate reads the "payment"
 * argument, and onCreateView casts its detail to StandardBankDetailModel, then fills the layout
 * with the VA number, bank, total, status and method logo. The Fragment lifecycle calls onAttach
 * and onCreate first, so context and paymentDetail are set before rendering. The copy button hands
 * code 12 and this fragment to ClickDispatcher.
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
import com.m23.mitrashb17.models.objects.paymentdetails.StandardBankDetailModel;
import com.m23.mitrashb17.utils.Tools;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.transaksi.listeners.ClickDispatcher;

public class StandardBankDetailFragment extends Fragment {
    /**
     * Stored before super.onAttach and used by the formatters in onCreateView.
     */
    public Context context;
    public PaymentDetailModel paymentDetail;
    public StandardBankDetailModel standardBankDetail;

    public ImageView copyButton;
    public ImageView methodLogo;

    public TextView vaText;
    public TextView descText;
    public TextView bankText;
    public TextView rekeningText;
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
        // A "payment" parcelable is required, since onCreateView dereferences paymentDetail without a null
        // check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.paymentDetail = (PaymentDetailModel) arguments.getParcelable("payment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_detail_standardbank, container, false);
        this.methodLogo = view.findViewById(R.id.image_method);
        this.vaText = view.findViewById(R.id.text_va);
        this.descText = view.findViewById(R.id.text_desc);
        this.bankText = view.findViewById(R.id.text_bank);
        this.rekeningText = view.findViewById(R.id.text_rekening);
        this.statusText = view.findViewById(R.id.text_status);
        this.jumlahText = view.findViewById(R.id.text_jumlah);
        this.copyButton = view.findViewById(R.id.button_copy);
        // Assumes the detail object is a StandardBankDetailModel; any other type throws
        // ClassCastException.
        this.standardBankDetail = (StandardBankDetailModel) this.paymentDetail.getDetail();
        // The VA number is written twice, here in the header field and below in the rekening row.
        this.vaText.setText(String.valueOf(this.standardBankDetail.getVa()));
        // As on the other detail screens, the formatted total is appended to the
        // payment_detail_desc string with no separator.
        this.descText.setText(this.getString(R.string.payment_detail_desc) + (CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal())));
        Glide.with(view).load(this.paymentDetail.getMethod().getLogo()).into(this.methodLogo);
        // Unlike the Permata screen, the bank name comes from the detail model and passes through
        // Tools.formatLabel, the same formatter used for the status.
        this.bankText.setText(Tools.formatLabel(this.context, this.standardBankDetail.getBank()));
        this.rekeningText.setText(this.standardBankDetail.getVa());
        this.statusText.setText(Tools.formatLabel(this.context, this.paymentDetail.getStatus()));
        this.jumlahText.setText(CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal()));
        // Code 12 is passed here, while the Permata screen passes 10 and the QRIS screen 11 to the
        // same ClickDispatcher.
        this.copyButton.setOnClickListener(new ClickDispatcher(12, this));
        return view;
    }
}

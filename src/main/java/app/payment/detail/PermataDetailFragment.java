/*
 * Shows the virtual-account instructions for a Permata payment using the standard bank layout. The
 * "payment" argument read in onCreate supplies the detail, which onCreateView casts to
 * PermataDetailModel and renders together with the total, status and method logo. The context from
 * onAttach and paymentDetail from onCreate are both needed before onCreateView runs, and the
 * Fragment lifecycle order ensures this. The copy button hands its click to ClickDispatcher along
 * with this fragment.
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
import com.m23.mitrashb17.models.objects.paymentdetails.PermataDetailModel;
import com.m23.mitrashb17.utils.Tools;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.transaksi.listeners.ClickDispatcher;

public class PermataDetailFragment extends Fragment {
    /**
     * Stored before super.onAttach and used by Tools and CurrencyFormatter in onCreateView.
     */
    public Context context;
    public PaymentDetailModel paymentDetail;
    public PermataDetailModel permataDetail;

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
        // Assumes the detail object is a PermataDetailModel; a different type throws
        // ClassCastException.
        this.permataDetail = (PermataDetailModel) this.paymentDetail.getDetail();
        this.vaText.setText(String.valueOf(this.permataDetail.getVa()));
        // The description text is the payment_detail_desc string with the formatted total appended
        // directly.
        this.descText.setText(this.getString(R.string.payment_detail_desc) + (CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal())));
        Glide.with(view).load(this.paymentDetail.getMethod().getLogo()).into(this.methodLogo);
        // The bank name is a fixed literal here, whereas StandardBankDetailFragment formats it
        // from the detail model.
        this.bankText.setText("Permata");
        this.rekeningText.setText(this.permataDetail.getVa());
        this.statusText.setText(Tools.formatLabel(this.context, this.paymentDetail.getStatus()));
        this.jumlahText.setText(CurrencyFormatter.formatAmount(this.context, this.paymentDetail.getTotal()));
        // ClickDispatcher receives code 10 and this fragment, whose public fields such as
        // permataDetail, vaText and context stay reachable from it.
        this.copyButton.setOnClickListener(new ClickDispatcher(10, this));
        return view;
    }
}

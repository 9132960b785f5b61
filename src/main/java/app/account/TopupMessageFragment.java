/*
 * Shows a payment message with its amount and a list of accounts: onCreate reads the message,
 * amount and ticket id from the arguments, and onCreateView fills the views and starts a request
 * whose RekeningsResponse UpdateRunnable later writes into accountAdapter. The toolbar, cancel and
 * copy controls share TopupMessageClickListener with actions 0, 1 and 2, and the toolbar action
 * also starts a request through listener when one is set.
 */
package app.account;

import com.android.volley.RequestQueue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.adapters.RekeningAdapter;
import core.AppContainer;
import views.ViewInflater;
import app.network.ApiRequest2;

public class TopupMessageFragment extends DialogFragment {
    public Context context;
    /**
     * Raw amount string from the arguments; it is shown formatted by CurrencyFormatter but copied
     * as is.
     */
    public String amount;
    public ImageView walletImage;
    public MaterialButton cancelButton;
    /**
     * Optional; when set it must be a TopupActivity, since the navigation click casts it to one.
     */
    public TopupHost listener;
    public TextView messageText;
    public TextView amountText;

    public String message;
    /**
     * Stays empty only when no arguments are given; with arguments but no idtiket key,
     * Bundle.getString returns null.
     */
    public String ticketId = "";
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public RecyclerView accountsRecycler;
    public ImageButton copyButton;
    public RekeningAdapter accountAdapter;

    @Override
    public final void onAttach(Context newBase) {
        this.context = newBase;
        super.onAttach(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, message and amount stay null, and onCreateView passes those nulls to
        // setText and formatCurrency.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.message = arguments.getString("pesan");
            this.amount = getArguments().getString("jumlah");
            this.ticketId = getArguments().getString("idtiket");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_topup_message, container, false);
        messageText = inflate.findViewById(R.id.text_pesan);
        amountText = inflate.findViewById(R.id.text_jumlah);
        cancelButton = inflate.findViewById(R.id.btn_batal);
        walletImage = inflate.findViewById(R.id.image_wallet);
        toolbar = inflate.findViewById(R.id.topAppBar);
        copyButton = inflate.findViewById(R.id.button_copy_nominal);
        accountsRecycler = inflate.findViewById(R.id.recyclerview_rekening);

        messageText.setText(message);
        amountText.setText(CurrencyFormatter.formatCurrency(amount));

        toolbar.setTitle("Secure Payment");
        toolbar.setNavigationOnClickListener(new TopupMessageClickListener(this, 0));

        AppPrefs.applyToolbarStyle(context, toolbar);
        AppPrefs.applyButtonStyle(context, cancelButton);

        // Tints the wallet icon with the same stored header color the account screen uses; an
        // unparseable color makes parseColor throw.
        walletImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPrefs.getHeaderColor(context))));

        cancelButton.setOnClickListener(new TopupMessageClickListener(this, 1));

        copyButton.setOnClickListener(new TopupMessageClickListener(this, 2));
        session = AppContainer.getInstance(context).requestQueue;

        // The adapter must exist before the request below, because UpdateRunnable applies the
        // request's result to this field.
        accountAdapter = new RekeningAdapter(context);

        ViewInflater.setupRecycler(1, accountsRecycler);
        accountsRecycler.setAdapter(accountAdapter);

        // The AccountActionListener of kind 4 carries this fragment as owner, which
        // UpdateRunnable's default branch relies on to find accountAdapter.
        new ApiRequest2(context, session, new AccountActionListener(4, this), 2);
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // Same window without a title as StrukSettingsFragment: 1 is Window.FEATURE_NO_TITLE.
        onCreateDialog.requestWindowFeature(1);
        return onCreateDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}

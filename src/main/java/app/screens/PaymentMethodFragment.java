/*
 * Lets the user choose a payment method, shown as either a ticket card or a balance card above a
 * list of methods. paymentType decides which card stays visible, and that card gets a
 * TicketClickListener of the matching kind, which reports the choice through host. The list is
 * filled from PaymentMethodViewModel's cached paymentMethods when present. Otherwise an ApiRequest
 * is started with a TransaksiListener bound to this fragment. paymentType and user are read in
 * onCreateView, so they must be assigned before the view is created.
 */
package app.screens;

import core.AppContainer;

import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MenuListAdapter;
import app.dialog.ResultCallbackHandler;
import app.network.ApiRequest;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.TransaksiListener;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import viewmodels.PaymentMethodViewModel;

import views.ViewInflater;

// Fragment metode pembayaran (tiket dan saldo)
public class PaymentMethodFragment extends Fragment {
    public Context context;
    public PaymentMethodViewModel viewModel;
    // 0 = tiket, 1 = saldo
    public int paymentType = 0;
    /**
     * Read only when paymentType is 1, to show the balance; in that case it must be set before
     * onCreateView.
     */
    public UserModel user;
    /**
     * Not used in this class; TicketClickListener reads it on click and casts its owner to
     * PaymentMethodDialog.
     */
    public ResultCallbackHandler host;
    public RecyclerView recyclerView;
    public MenuListAdapter adapter;
    public MaterialCardView ticketCard, saldoCard;
    public ImageView ticketImage, walletImage;
    public TextView saldoText;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment_method_kategori, container, false);

        recyclerView = v.findViewById(R.id.recyclerview_payment_methods);
        ticketCard = v.findViewById(R.id.card_payment_method_tiket);
        saldoCard = v.findViewById(R.id.card_payment_method_saldo);

        ticketImage = v.findViewById(R.id.image_tiket);
        walletImage = v.findViewById(R.id.image_wallet);
        saldoText = v.findViewById(R.id.text_saldo);

        // Values other than 0 and 1 leave both cards visible and without click listeners.
        if (paymentType == 0) {
            saldoCard.setVisibility(View.GONE);
            AppPrefs.loadImage(context, ticketImage);
            ticketCard.setOnClickListener(new TicketClickListener(this, 0));
        } else if (paymentType == 1) {
            ticketCard.setVisibility(View.GONE);
            AppPrefs.loadImage(context, walletImage);
            saldoText.setText(CurrencyFormatter.formatCurrency(context, user.getSaldo()));

            saldoCard.setOnClickListener(new TicketClickListener(this, 1));
        }

        adapter = new MenuListAdapter(context, new CallbackDispatcher(27, this));

        ViewInflater.applyLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // ViewModelProvider(this) scopes the view model to this fragment, so a cached list
        // survives recreation of this fragment's view.
        viewModel = (PaymentMethodViewModel) new ViewModelProvider(this).get(PaymentMethodViewModel.class);
        // A non-null value means the methods were loaded earlier; getSection regroups them and
        // notifyDataSetChanged redraws the whole list. Otherwise the request is built with the
        // app's shared request queue, and the adapter stays empty within this method.
        if (viewModel.paymentMethods.getValue() != null) {
            adapter.setItems(PaymentMethodModel.getSection((ArrayList) viewModel.paymentMethods.getValue()));
            adapter.notifyDataSetChanged();
        } else
            new ApiRequest(context, AppContainer.getInstance(context).requestQueue,
                    new TransaksiListener(25, this), 25);

        return v;
    }
}

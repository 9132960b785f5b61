/*
 * Shows the inquiry message for a token purchase and a list of products to choose from. onCreate
 * keeps the message, operator name and menu from the arguments. onCreateView shows the message,
 * builds a ProductListAdapter with a ProductSelectionCallback holding this fragment, and starts a
 * request for the operator name whose response goes to a TransaksiListener holding this fragment.
 * The host comes from the attaching context when that context implements ProductChoiceListener.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import views.ViewInflater;
import app.adapters.ProductListAdapter;
import app.callback.ProductSelectionCallback;
import app.network.ApiRequest;
import app.transaksi.listeners.TransaksiListener;
import core.AppContainer;

public class TokenInquiryFragment extends Fragment {

    public Context context;
    /**
     * Sent as the request parameter; stays null without arguments.
     */
    public String operatorName;
    public String message;
    public RequestQueue loadingDialog;
    public ProductListAdapter productAdapter;
    public RecyclerView productList;
    /**
     * Taken only from the attaching context, so it stays null when that context does not implement
     * ProductChoiceListener.
     */
    public ProductChoiceListener host;
    public KategoriMenuModel menu;
    public TextView messageText;

    public static TokenInquiryFragment newInstance(String nomor, String pesan, String operator, KategoriMenuModel menu) {
        TokenInquiryFragment fragment = new TokenInquiryFragment();
        Bundle args = new Bundle();

        args.putString("nomor", nomor);
        args.putString("pesan", pesan);
        args.putString("operator", operator);
        args.putParcelable("menu", menu);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if(this.context instanceof ProductChoiceListener) {
            this.host = (ProductChoiceListener) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String nomor = getArguments().getString("nomor");
            String pesan = getArguments().getString("pesan");
            this.operatorName = getArguments().getString("operator");
            this.message = pesan;
            this.menu = (KategoriMenuModel) getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.transaksi_fragment_inq_token, container, false);
        this.messageText = rootView.findViewById(R.id.text_pesan);
        this.productList = rootView.findViewById(R.id.recyclerview_produk);

        this.messageText.setText(this.message);
        this.loadingDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        // Created and attached before the request starts, so the list exists before any response
        // arrives.
        this.productAdapter = new ProductListAdapter(this.context, new ProductSelectionCallback(2, this), this.menu, 1);
        ViewInflater.applyLayoutManager(1, this.productList);
        this.productList.setAdapter(this.productAdapter);

        // The response goes to a TransaksiListener that holds this fragment.
        new ApiRequest(27, this.context, this.loadingDialog, new TransaksiListener(28, this), this.operatorName);

        return rootView;
    }
}

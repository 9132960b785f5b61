/*
 * Shows a checkable list of destination numbers for a collective transaction with check-all, clear
 * and pay buttons. onAttach keeps the context and, when it implements KolektifHost, the host;
 * onCreate reads the list id from the arguments; onCreateView builds the list with a new
 * CheckTujuanAdapter, starts a request with that id whose response goes to a ResponseDispatcher
 * holding this fragment, and wires the buttons to KolektifClickListener modes 0, 1 and 2. The
 * listeners read adapter, host and context from these public fields when clicked.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;
import app.adapters.CheckTujuanAdapter;
import app.network.ApiRequest;
import core.AppContainer;

public class KolektifPilihTujuanFragment extends Fragment {

    public Context context;
    /**
     * Stays null when the attaching context does not implement KolektifHost; the pay action casts
     * it to NewTransaksiKolektif.
     */
    public KolektifHost host;
    public RecyclerView recyclerView;
    public TextInputLayout searchInput;
    public CheckTujuanAdapter adapter;
    public RequestQueue loadingDialog;
    /**
     * Sent with the request in onCreateView; stays null when the fragment has no arguments.
     */
    public String idList;

    public MaterialButton payButton;
    public MaterialButton checkAllButton;
    public MaterialButton clearButton;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if(this.context instanceof KolektifHost) {
            this.host = (KolektifHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.idList = getArguments().getString("idlist");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.transaksi_fragment_kolektif_pilih_tujuan, container, false);
        // Taken from AppContainer's requestQueue and handed to the request below.
        this.loadingDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        this.payButton =  rootView.findViewById(R.id.button_bayartagihan);
        this.clearButton = rootView.findViewById(R.id.button_hapuscentang);
        this.checkAllButton = rootView.findViewById(R.id.button_centangsemua);
        this.recyclerView = rootView.findViewById(R.id.recyclerview_transaksi);
        this.searchInput = rootView.findViewById(R.id.cari_input_text);

        AppPrefs.styleButton(this.context, this.payButton);
        AppPrefs.styleInput(this.context, this.searchInput);

        // Created before the request is sent, so the button listeners find a non-null adapter even
        // before any response arrives.
        this.adapter = new CheckTujuanAdapter(this.context);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.adapter);

        new ApiRequest(16, this.context, this.loadingDialog, new ResponseDispatcher(1, this), this.idList);

        // Mode 0 checks all visible rows, mode 1 clears them and mode 2 proceeds to payment.
        this.checkAllButton.setOnClickListener(new KolektifClickListener(this, 0));
        this.clearButton.setOnClickListener(new KolektifClickListener(this, 1));
        this.payButton.setOnClickListener(new KolektifClickListener(this, 2));

        return rootView;
    }

}

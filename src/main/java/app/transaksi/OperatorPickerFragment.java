/*
 * Shows the operators of a menu category in a list for the user to pick one. The menu arrives
 * through newInstance's arguments. onCreateView attaches an OperatorListAdapter whose clicks go to
 * TransaksiCallback mode 7, and sends an ApiRequest for the menu's operators, answered by
 * ResponseDispatcher mode 10. The host is kept as listener only when it implements
 * OperatorSelectListener2.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import views.ViewInflater;

import app.adapters.OperatorListAdapter;
import app.network.ApiRequest;
import core.AppContainer;
import views.ViewInflater;

public class OperatorPickerFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    public TextInputLayout searchInput;
    public RequestQueue loadingDialog;
    public Context context;
    public KategoriMenuModel menu;
    public OperatorListAdapter adapter;
    public OperatorSelectListener2 listener;

    /**
     * Stores the menu under "menu", the key onCreate reads back.
     */
    public static OperatorPickerFragment newInstance(KategoriMenuModel menu) {
        OperatorPickerFragment fragment = new OperatorPickerFragment();
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        // Otherwise listener keeps its previous value, which is null on a fresh instance.
        if (this.context instanceof OperatorSelectListener2) {
            this.listener = (OperatorSelectListener2) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaksi_fragment_pilih_operator, container, false);

        this.recyclerView = view.findViewById(R.id.recyclerview_operator);
        this.searchInput = view.findViewById(R.id.cari_input_text);
        // The shared RequestQueue from AppContainer is passed to the operator request.
        this.loadingDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        adapter = new OperatorListAdapter(new TransaksiCallback(7, this));

        ViewInflater.setLinearLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(adapter);

        new ApiRequest(this.menu.getOperators(), this.context,
                this.loadingDialog, new ResponseDispatcher(10,this));

        // The search field appears only for long lists. With 14 operators it is hidden with GONE,
        // so it takes no space; with 15 it is shown, with b3_2 mode 12 as its text listener.
        if(this.menu.getOperators().size() >= 15) {
            ViewInflater.setupInputLayout(context, searchInput);
            this.searchInput.getEditText().addTextChangedListener(new b3_2(12, this));
        } else {
            this.searchInput.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}

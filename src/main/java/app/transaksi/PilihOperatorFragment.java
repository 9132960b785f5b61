/*
 * Shows the operators of a menu as a searchable list without prices. The menu comes from the
 * arguments, and a request over its operators fills the list through ResponseDispatcher. Typing in
 * the search field is handled by a b3_2 watcher given this fragment. The host is taken from the
 * attaching context when that context implements PilihOperatorHost.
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

import app.adapters.ProductListAdapter;
import app.callback.ProductSelectionCallback;
import app.network.ApiRequest;
import core.AppContainer;
import dialog.AlertDialog;
import views.ViewInflater;
import com.m23.mitrashb17.utils.AppPrefs;
import listeners.PilihOperatorHost;

public class PilihOperatorFragment extends androidx.fragment.app.Fragment {
    public RecyclerView operatorRecyclerView;
    public KategoriMenuModel menu;
    public ProductListAdapter operatorAdapter;
    public TextInputLayout searchInput;
    public Context context;
    public PilihOperatorHost host;
    /** Lists the products of the menu's first operator (TransactionCallbacks 5): operatorAdapter. */
    public popup.ProdukPopup produkPopup;
    public RequestQueue apiService;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // host stays null when the context is not a PilihOperatorHost.
        if (this.context instanceof PilihOperatorHost) {
            host = (PilihOperatorHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menu must be supplied under "menu", because onCreateView uses it without a null check.
        if (getArguments() != null) {
            menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.transaksi_fragment_pilih_operator, container, false);

        // collect view into variable
        operatorRecyclerView = view.findViewById(R.id.recyclerview_operator);
        searchInput = view.findViewById(R.id.cari_input_text);

        apiService = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        // adapter for operator list
        operatorAdapter = new ProductListAdapter(context, new ProductSelectionCallback(1, this), menu, 1);
        // Prices are turned off here, unlike KolektifFragment, which always shows them.
        operatorAdapter.showPrice = false;
        ViewInflater.setLinearLayoutManager(1, operatorRecyclerView);
        operatorRecyclerView.setAdapter(operatorAdapter);

        // search for operator
        if (menu.getOperators().size() == 0) {
            // warn that the menu has no operators
            new AlertDialog(
                    context,
                    R.drawable.alert_image,
                    R.string.operator_kosong,
                    R.string.request_exception
            );
        }
        new ApiRequest(menu.getOperators(), context, apiService, new ResponseDispatcher(0, this));

        AppPrefs.setupInputLayout(context, searchInput);
        searchInput.getEditText().addTextChangedListener(new b3_2(4, this));
        // This is set last, so produkPopup refers to the same adapter the list shows and is
        // non-null only once the view exists.
        produkPopup = operatorAdapter;
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}

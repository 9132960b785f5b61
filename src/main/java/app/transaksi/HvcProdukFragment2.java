/*
 * Shows Digipos product categories for a destination number in a list, with a category filter
 * dialog opened from a card. Arguments give the number, the menu and, optionally, preloaded
 * "produks"; onCreateView either displays those at once or requests them through ApiRequest. The
 * fragment instance itself is the shared state. DigiposProdukHandler, ResponseDispatcher,
 * ClickDispatcher and UiActionRunnable each receive it, and the handler reads its adapter,
 * checkedItems and listener fields.
 */
package app.transaksi;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukKategoriModel;

import java.util.ArrayList;

import app.adapters.ProdukAdapter;
import app.network.ApiRequest;
import app.databinding.SearchBaseBinding;
import app.transaksi.listeners.ClickDispatcher;
import listeners.PilihOperatorHost;
import core.AppContainer;
import views.ViewInflater;

public class HvcProdukFragment2 extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null unless the arguments carry "produks"; its elements are used as
     * DigiposProdukKategoriModel.
     */
    public ArrayList produks = null;
    public Context context;
    public String nomor;
    public RecyclerView recyclerView;
    public ProdukAdapter adapter;
    /**
     * Null when the host does not implement PilihOperatorHost; DigiposProdukHandler casts it to
     * TransaksiDigiposActivity.
     */
    public PilihOperatorHost listener;
    /**
     * Holds the shared Volley RequestQueue from AppContainer, which is handed to ApiRequest.
     */
    public RequestQueue loadingDialog;
    public android.support.v4.media.b_2 filterDialog;
    public MaterialCardView filterCard;
    /**
     * One unchecked ItemCheckModel per category, built once by buildItemChecks; null means it has
     * not been built yet.
     */
    public ArrayList checkedItems = null;
    public KategoriMenuModel menu;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        if (this.context instanceof PilihOperatorHost) {
            this.listener = (PilihOperatorHost) context;
        } else {
            this.listener = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("produks")) {
                this.produks = getArguments().getParcelableArrayList("produks");
            }
            this.nomor = getArguments().getString("nomor");
            if (getArguments().containsKey("menu"))
                this.menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        SearchBaseBinding bind = (SearchBaseBinding) DataBindingUtil.bind(
                layoutInflater.inflate(R.layout.transaksi_fragment_pilih_hvc_produk, container, false));
        View view = bind.getRoot();

        bind.setNomor(nomor);

        this.recyclerView = view.findViewById(R.id.produk_recycler_view);
        this.filterCard = view.findViewById(R.id.card_filter_kategori);

        this.loadingDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;
        adapter = new ProdukAdapter(this.menu, this.context, new DigiposProdukHandler(this),0);

        ViewInflater.setLinearLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(adapter);

        this.filterDialog = new android.support.v4.media.b_2(this.context, getString(R.string.filter_kategori), checkedItems);

        // Preloaded products are shown at once with no request. Otherwise the menu's operators,
        // type, product and id drive the request, and ResponseDispatcher mode 11 receives the
        // reply.
        if (getArguments() != null && getArguments().containsKey("produks")) {
            buildItemChecks();
            this.adapter.replaceItems(DigiposProdukKategoriModel.getSection(this.produks));
            this.adapter.notifyItemRangeChanged(0, this.produks.size());
        } else {
            new ApiRequest(this.nomor,
                    this.menu.getOperators(),
                    this.menu.getType(),
                    this.menu.getProduk(),
                    this.menu.getId(),
                    this.context,
                    this.loadingDialog,
                    new ResponseDispatcher(11, this));
        }

        // The dialog gets its own DigiposProdukHandler, but both handlers point at this fragment,
        // so they see the same checkedItems and adapter.
        this.filterDialog.e = new DigiposProdukHandler(this);
        this.filterCard.setOnClickListener(new ClickDispatcher(24,this));

        return view;
    }


    /**
     * Runs only while checkedItems is null and products exist, so repeated calls add nothing. For
     * example, three categories yield three unchecked entries named after them, after which
     * UiActionRunnable mode 8 is posted to the UI thread.
     */
    public final void buildItemChecks() {
        if(checkedItems == null && produks != null) {
            checkedItems = new ArrayList();
            for (DigiposProdukKategoriModel model : (ArrayList<DigiposProdukKategoriModel>) produks) {
                checkedItems.add(new ItemCheckModel(false, model.getNama()));
            }
            ((Activity) context).runOnUiThread(new UiActionRunnable(8, this));
        }
    }
}

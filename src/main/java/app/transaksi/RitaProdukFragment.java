/*
 * Shows the product categories offered for one destination number, with a "Terbaik" category, if
 * present, in its own list and a dialog to filter by category. Categories come either ready-made
 * in the "produks" argument or from a request by number and menu id. applyProduks splits off
 * "Terbaik", builds the filter entries once and hands view updates to ViewRefreshTask on the main
 * thread. Results and dialog events go through SidompulProductHandler.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;

import java.util.ArrayList;

import views.ViewInflater;
import app.adapters.ItemPickAdapter;
import app.adapters.ProdukAdapter;
import app.databinding.ContentBinding;
import app.databinding.BestProductBinding;
import app.network.ApiRequest2;
import app.transaksi.listeners.ClickDispatcher;
import core.AppContainer;
import transaksi.RitaProdukHost;

public class RitaProdukFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public String nomorTujuan;
    public KategoriMenuModel menu;
    public RequestQueue apiService;
    public ArrayList<RitaProdukKategoriModel> produks = null;
    public RitaProdukKategoriModel terbaik = null;
    /**
     * buildCheckItems builds this once, with one entry per category in produks, in the same order.
     */
    public ArrayList<ItemCheckModel> checkItems = null;

    public ProdukAdapter terbaikAdapter;
    public ItemPickAdapter kategoriAdapter;
    public android.support.v4.media.b_2 filterDialog;

    public RecyclerView produkRecyclerView, produkTerbaikRecyclerView;
    public MaterialCardView filterCard;
    public LinearLayout terbaikLayout;

    public RitaProdukHost host;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // host is reset to null for a context that is not a RitaProdukHost, so it never keeps an
        // earlier host.
        if(this.context instanceof RitaProdukHost) {
            this.host = (RitaProdukHost) this.context;
        } else {
            this.host = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if(getArguments().containsKey("produks")) {
                produks = getArguments().getParcelableArrayList("produks");
            }
            // nomorTujuan is read in every case and is null when the "nomor" key is missing.
            nomorTujuan = getArguments().getString("nomor");
            if(getArguments().containsKey("menu")) {
                menu = getArguments().getParcelable("menu");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        androidx.databinding.ViewDataBinding binding = (BestProductBinding) DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_pilih_rita_produk, container, false);
        View rootView = binding.getRoot();
        // bind the destination number to the layout
        ContentBinding contentBinding = (ContentBinding) binding;
        // The number is written straight into the binding field; the change is then announced and
        // the binding invalidated so the layout shows it.
        contentBinding.text = nomorTujuan;
        synchronized (contentBinding) {
        }
        contentBinding.notifyPropertyChanged(2);
        contentBinding.invalidateAll();

        // collect view into variable
        produkRecyclerView = rootView.findViewById(R.id.produk_recycler_view);
        produkTerbaikRecyclerView = rootView.findViewById(R.id.produk_terbaik_recycler_view);
        filterCard = rootView.findViewById(R.id.card_filter_kategori);
        terbaikLayout = rootView.findViewById(R.id.rita_terbaik_layout);

        apiService = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        // setup recycler view for produk
        terbaikAdapter = new ProdukAdapter(menu, context, new SidompulProductHandler(this), 1);
        ViewInflater.setLinearLayoutManager(1, produkRecyclerView);
        produkRecyclerView.setAdapter(terbaikAdapter);

        // setup recycler view for produk terbaik
        kategoriAdapter = new ItemPickAdapter(new SidompulProductHandler(this));
        ViewInflater.setLinearLayoutManager(0, produkTerbaikRecyclerView);
        produkTerbaikRecyclerView.setAdapter(kategoriAdapter);

        // initiate dialog
        filterDialog = new android.support.v4.media.b_2(context, getString(R.string.filter_kategori), checkItems);

        // Ready-made categories in the arguments skip the network; otherwise the request uses the
        // number and the menu id.
        if(getArguments() != null && getArguments().containsKey("produks")) {
            applyProduks();
        } else {
            // retrieve data
            new ApiRequest2(nomorTujuan, menu.getId(), context, apiService, new SidompulProductHandler(this), 5);
        }
        filterDialog.e = new SidompulProductHandler(this);
        filterCard.setOnClickListener(new ClickDispatcher(26, this));
        return rootView;
    }

    /**
     * Picks the first category named "Terbaik" in any letter case, but only when there is more
     * than one category, and removes it from produks. For example, ["Terbaik", "Data", "Nelpon"]
     * sets terbaik and leaves produks as ["Data", "Nelpon"], while a lone ["terbaik"] is not split
     * off.
     */
    public final void applyProduks() {
        // separate the "Terbaik" category from the others
        if (produks != null) {
            for (RitaProdukKategoriModel kategori : produks) {
                if(kategori.getNama().equalsIgnoreCase("Terbaik") && produks.size() > 1) {
                    terbaik = kategori;
                    break;
                }
            }
            if(terbaik != null) {
                produks.remove(terbaik);
            }
        }

        // buildCheckItems must run after the removal so the filter lists only the remaining
        // categories. context must be an Activity, and runOnUiThread runs the task at once on the
        // main thread or posts it there from any other thread.
        buildCheckItems();
        ((Activity) context).runOnUiThread(new ViewRefreshTask(this, 0));
    }

    /**
     * Does nothing if checkItems already exists or produks is null, so the filter entries are
     * built at most once and start unchecked.
     */
    public final void buildCheckItems() {
        if (checkItems == null) {
            if (produks != null) {
                // building filter kategori
                checkItems = new ArrayList<>();
                for (RitaProdukKategoriModel model : produks) {
                    checkItems.add(new ItemCheckModel(
                            false,
                            model.getNama()
                    ));
                }
                ((Activity) context).runOnUiThread(new ViewRefreshTask(this, 1));
            }
        }
    }
}

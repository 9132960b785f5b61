/*
 * Prepares a tabbed product pager and an HVC card for a number served by several operators.
 * newInstance packs the menu, number and operators into arguments that onCreate unpacks.
 * onCreateView then sends one request for all operator IDs, answered by TransaksiCallback mode 6.
 * A second request for "hvc" products, answered by ResponseDispatcher mode 9, is sent only when
 * the menu shows HVC and the number starts with one of the prefixes checked below.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.Collections;

import app.adapters.KategoriPagerAdapter;
import app.network.ApiRequest;
import listeners.ProductHost;
import core.AppContainer;

public class MultiProdukFragment extends androidx.fragment.app.Fragment {
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public KategoriMenuModel menu;
    public ArrayList operators;
    public String nomor;
    public MaterialCardView hvcCard;
    public RequestQueue loadingDialog;
    public KategoriPagerAdapter adapter2;

    /**
     * The keys "operator", "menu" and "nomor" must match the ones onCreate reads back.
     */
    public static MultiProdukFragment newInstance(KategoriMenuModel menu, String nomor, ArrayList operators) {
        MultiProdukFragment fragment = new MultiProdukFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("operator", operators);
        args.putParcelable("menu", menu);
        args.putString("nomor", nomor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        if (this.context instanceof ProductHost) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.operators = getArguments().getParcelableArrayList("operator");
            this.nomor = getArguments().getString("nomor");
            this.menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaksi_fragment_pilih_multi_produk, container, false);

        this.viewPager = view.findViewById(R.id.produk_viewpager);
        this.tabLayout = view.findViewById(R.id.produk_tab);
        this.hvcCard = view.findViewById(R.id.hvc_card);

        ViewInflater.setupTabLayout(context, this.tabLayout);
        // Both requests share the app-wide RequestQueue from AppContainer.
        this.loadingDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;
        // Collects each operator's ID in list order; the unchecked cast expects OperatorModel
        // elements.
        ArrayList operatorId = new ArrayList();
        for (OperatorModel operator : (ArrayList<OperatorModel>) this.operators) {
            operatorId.add(operator.getOperatorid());
        }
        new ApiRequest(operatorId,
                context,
                this.loadingDialog,
                new TransaksiCallback(6, this));

        if (this.menu.isShow_hvc()) {
            boolean hasPrefix = false;
            // m3_2.d must hold at least eight entries, or the loop below throws
            // ArrayIndexOutOfBoundsException.
            String[] prefixes = m3_2.d;
            // Only the first eight prefixes are checked
            for (int i = 0; i < 8; i++) {
                // The loop stops at the first match; a number starting with prefixes[2], say, sets
                // hasPrefix after three checks.
                if(this.nomor.startsWith(prefixes[i])){
                    hasPrefix = true;
                    break;
                }
            }

            if(hasPrefix){
                // This request fixes the operator list to ["hvc"] and passes 0 where
                // HvcProdukFragment2's request passes the menu id.
                new ApiRequest(this.nomor,
                        Collections.singletonList("hvc"),
                        this.menu.getType(),
                        this.menu.getProduk(),
                        0,
                        this.context,
                        this.loadingDialog,
                        new ResponseDispatcher(9, this));
            }
        }

        return view;
    }
}

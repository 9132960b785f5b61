/*
 * Fragment that shows the products available for a number, read from its "nomor" argument. It
 * binds the number into the layout, styles the tab bar, and sends a request through the app's
 * shared Volley queue. The response goes to TransactionCallbacks, which receives the binding. The
 * menu argument is read only when present.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;

import app.adapters.KategoriPagerAdapter;
import core.AppContainer;
import app.databinding.ViewPagerListBinding;
import app.databinding.ProductTabBinding;
import interfaces.OmniProductListener;
import app.network.ApiRequest;
import transaction.TransactionCallbacks;

public class OmniProductFragment extends androidx.fragment.app.Fragment {

    public Context context;
    /**
     * Starts as null and is bound as the layout's items before any response arrives.
     */
    public ArrayList productList = null;
    public KategoriMenuModel menu;
    public KategoriPagerAdapter adapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String nomor;

    @Override
    public final void onAttach(Context ctx) {
        this.context = ctx;
        super.onAttach(ctx);
        if (context instanceof OmniProductListener) {
            OmniProductListener omniListener = (OmniProductListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.nomor = getArguments().getString("nomor");
            // Checked with containsKey, so menu stays null when the argument is missing.
            if (getArguments().containsKey("menu")) menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPagerListBinding binding = (ViewPagerListBinding) DataBindingUtil.inflate(inflater, com.m23.mitrashb17.R.layout.transaksi_fragment_pilih_omni_produk, container, false);
        View rootView = binding.getRoot();

        // Bind the number to the layout and request a rebind
        ProductTabBinding bindingImpl = (ProductTabBinding) binding;
        // The number is written into the generated binding, then marked dirty and invalidated so
        // the layout shows it.
        bindingImpl.text = this.nomor;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.invalidateAll();
        binding.setItems(productList);
        RecyclerView productsRecyclerView = rootView.findViewById(com.m23.mitrashb17.R.id.produk_recycler_view);
        viewPager = rootView.findViewById(com.m23.mitrashb17.R.id.produk_viewpager);
        tabLayout = rootView.findViewById(com.m23.mitrashb17.R.id.produk_tab);

        AppPrefs.applyTabColor(context, tabLayout);

        // Uses the queue held by the app container, so this fragment does not create its own.
        RequestQueue requestQueue = (RequestQueue) AppContainer.getInstance(context)
                .requestQueue;
        String nomor = this.nomor;
        // Request kind 21 carries the number. TransactionCallbacks mode 6 gets the binding so it
        // can fill the views with the result.
        new ApiRequest(21,
                context,
                requestQueue,
                new TransactionCallbacks(this, 6, binding),
                nomor);


        return rootView;
    }
}

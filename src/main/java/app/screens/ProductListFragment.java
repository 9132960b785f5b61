/*
 * Lists products in a RecyclerView through OmniProdukAdapter. onAttach stores the context, plus an
 * OmniProdukListener when the host implements it. onCreate takes the product list from the
 * arguments. onCreateView then picks the adapter constructor depending on whether that list
 * arrived.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OmniProdukAdapter;

import omni.OmniProdukListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;

import java.util.ArrayList;

import views.ViewInflater;

public class ProductListFragment extends Fragment {
    public ArrayList products;
    public RecyclerView recyclerView;
    public OmniProdukAdapter adapter;
    public Context context;
    public OmniProdukListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Hosts that are not an OmniProdukListener leave listener null, and the null is passed on
        // to the adapter unchanged.
        if (context instanceof OmniProdukListener) {
            this.listener = (OmniProdukListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.products = bundle.getParcelableArrayList("products");
            // The menu value is read into a local and not kept.
            KategoriMenuModel menu = bundle.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produk_list, container, false);

        this.recyclerView = view.findViewById(R.id.produk_recycler_view);
        // Without a products argument the two-argument constructor is used, so the adapter gets no
        // list.
        if (this.products != null) {
            this.adapter = new OmniProdukAdapter(this.products, this.context, this.listener);
        } else {
            this.adapter = new OmniProdukAdapter(this.context, this.listener);
        }

        ViewInflater.applyLayout(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);

        return view;
    }
}

/*
 * Shows an operator's products in a RecyclerView. onAttach keeps the context and, when the host
 * implements ProductListener, the listener. onCreate reads products, operator and menu from the
 * arguments. onCreateView builds the adapter from these fields, so it depends on both earlier
 * callbacks having run.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductListAdapter;

import listeners.ProductListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

import views.ViewInflater;

public class OperatorProductsFragment extends Fragment {
    public ArrayList products;
    public OperatorModel operator;
    public RecyclerView recyclerView;
    public ProductListAdapter adapter;
    public KategoriMenuModel menu;
    public Context context;
    public ProductListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // If the host is not a ProductListener, listener stays null and is still handed to the
        // adapter.
        if (context instanceof ProductListener) {
            this.listener = (ProductListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.products = bundle.getParcelableArrayList("products");
            this.operator = bundle.getParcelable("operator");
            this.menu = bundle.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produk_list, container, false);

        this.recyclerView = view.findViewById(R.id.produk_recycler_view);
        // The full constructor needs both products and operator. If either is missing, for example
        // when there is no arguments bundle, the other constructor gets only the menu and a fixed
        // 1, with no product list.
        if (this.products != null && this.operator != null) {
            this.adapter = new ProductListAdapter(this.products, this.context, this.operator, this.listener, this.menu);
        } else {
            this.adapter = new ProductListAdapter(this.context, this.listener, menu, 1);
        }

        ViewInflater.applyLayout(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);

        return view;
    }
}

/*
 * Fragment listing the products of one operator for a number. It creates the list adapter and,
 * when an operator model is present, loads that operator's products and its logo. When only an
 * operator id is present, it first asks for the operator. If the menu enables HVC and the number
 * starts with one of eight known prefixes, it also sends an HVC check request. Responses go to
 * OperatorResponseListener and TransaksiCallback.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.utils.Tools;

import java.util.Collections;

import app.adapters.ProductListAdapter;
import core.AppContainer;
import app.databinding.CardTextBinding;
import app.databinding.SearchProductBinding;
import interfaces.ProductSelectListener;
import app.network.ApiRequest;
import views.ViewInflater;

public class ProductSelectFragment extends androidx.fragment.app.Fragment {

    public Context context;
    public View rootView;
    public OperatorModel operator;
    public KategoriMenuModel menu;
    public ProductListAdapter productAdapter;
    public String phoneNumber;
    public RecyclerView productRecyclerView;
    public String operatorId;
    public RequestQueue requestQueue;
    public MaterialCardView hvcCard;
    public View divider;
    public ImageView operatorLogo;
    public TextInputLayout searchInput;
    public ProductSelectListener listener;

    /**
     * No "operatorid" argument is set here, so fragments made this way need a non-null operator
     * for loadProducts.
     */
    public static ProductSelectFragment newInstance(KategoriMenuModel menu, OperatorModel operators, String mPhone) {
        ProductSelectFragment fragment = new ProductSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("operator", operators);
        args.putParcelable("menu", menu);
        args.putString("nomor", mPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context ctx) {
        this.context= ctx;
        super.onAttach(ctx);
        if (context instanceof ProductSelectListener) listener = (ProductSelectListener) context;
        else listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("operator")) operator = getArguments().getParcelable("operator");
            // Only set when the key is present. The phone number and menu are read without a check
            // and may be null.
            if (getArguments().containsKey("operatorid")) operatorId = getArguments().getString("operatorid");
            phoneNumber = getArguments().getString("nomor");
            menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        androidx.databinding.ViewDataBinding binding = (CardTextBinding) DataBindingUtil.inflate(inflater, com.m23.mitrashb17.R.layout.transaksi_fragment_pilih_produk, container, false);
        rootView = binding.getRoot();

        // Bind the number to the layout and request a rebind
        SearchProductBinding bindingImpl = (SearchProductBinding) binding;
        bindingImpl.text = phoneNumber;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.invalidateAll();
        productRecyclerView = rootView.findViewById(com.m23.mitrashb17.R.id.produk_recycler_view);
        hvcCard = rootView.findViewById(com.m23.mitrashb17.R.id.hvc_card);
        divider = rootView.findViewById(com.m23.mitrashb17.R.id.divider);
        operatorLogo = rootView.findViewById(com.m23.mitrashb17.R.id.operator_logo);
        searchInput = rootView.findViewById(com.m23.mitrashb17.R.id.cari_input_text);

        requestQueue = (RequestQueue) AppContainer.getInstance(context)
                .requestQueue;
        // listener may be null when the host does not implement ProductSelectListener.
        productAdapter = new ProductListAdapter(context, listener, menu, 1);
        ViewInflater.setLayoutManager(1, productRecyclerView);
        productRecyclerView.setAdapter(productAdapter);
        // With only an id, the operator is requested first and the reply goes to
        // OperatorResponseListener mode 0. Otherwise products load at once.
        if (operator == null && operatorId != null) {
            new ApiRequest(Collections.singletonList(operatorId),
                    context,
                    requestQueue,
                    new OperatorResponseListener(this,0));
        }else loadProducts();

        // menu must be non-null here. The check is skipped when HVC is off or there is no number.
        if (menu.isShow_hvc() && phoneNumber!=null) {
            // Only numbers starting with one of the known prefixes are checked
            boolean knownPrefix = false;
            String[] prefixes = m3_2.d;
            // Reads exactly the first eight prefixes, so the array must hold at least eight
            // entries. The first match stops the loop.
            for (int i = 0; i < 8; i++) {
                if (phoneNumber.startsWith(prefixes[i])) {
                    knownPrefix = true;
                    break;
                }
            }
            if (knownPrefix) {
                // Asks for the "hvc" item using the menu's type and product. The result is handled
                // by TransaksiCallback mode 8.
                new ApiRequest(phoneNumber, Collections.singletonList("hvc"), menu.getType(), menu.getProduk(), 0, context, requestQueue, new TransaksiCallback(8, this));
            }
        }

        return rootView;
    }

    public final void loadProducts() {
        // Needs operator to be set, whether from the arguments or from the operator lookup.
        String operatorid = operator.getOperatorid();
        // Request kind 27 carries the operator id, and the product list reply goes to
        // OperatorResponseListener mode 1.
        new ApiRequest(27,
                context,
                requestQueue,
                new OperatorResponseListener(this,1),
                operatorid);

        // The logo is loaded only when a number is present. Its URL is the base from Tools
        // followed by the operator's image path, so a path "op.png" becomes base plus "op.png".
        if (phoneNumber!=null) {
            Glide.with(rootView)
                    .load(new Tools().getbase() + operator.getOperatorurlimage())
                    .into(operatorLogo);
        }
    }

}

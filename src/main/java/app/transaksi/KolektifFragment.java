/*
 * Shows the products of one menu category for a collective transaction. On view creation it loads
 * the category's products into a list and also requests operator data, either for one operator
 * passed in the arguments or for all operators of the category. The category and the optional
 * operator come from the fragment arguments in onCreate, and the request queue comes from the app
 * container. Responses arrive through TransaksiCallback and OperatorResponseHandler, which both
 * receive this fragment. The fields context, category and rootView belong to
 * ProductSearchFragment.
 */
package app.transaksi;

import com.android.volley.RequestQueue;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;
import java.util.List;

import views.ViewInflater;
import app.adapters.ProductListAdapter;
import app.callback.ProductSelectionCallback;
import app.databinding.PlainBinding;
import app.network.ApiRequest;
import app.transaksi.listeners.ClickDispatcher;
import androidx.lifecycle.ViewModelProvider;
import app.spinner.SpinnerItemAdapter;
import core.AppContainer;
import viewmodel.TransaksiViewModel;

public class KolektifFragment extends ProductSearchFragment {
    public PlainBinding binding;
    public RecyclerView produkRecyclerView;

    public OperatorModel operator;

    public ProductListAdapter produkAdapter;

    public TextInputLayout searchInput;
    public Spinner kolektifSpinner;
    public ImageButton editButton;
    public SpinnerItemAdapter spinnerAdapter;
    public ArrayList items;
    public RequestQueue apiService;
    public OperatorSelectHost host;
    /**
     * The constructor fixes this to true, and it is copied into produkAdapter, so this list always
     * shows prices.
     */
    public final boolean showPrice;
    public static final int DEFAULT_INDEX = 0;

    public KolektifFragment() {
        showPrice = true;
    }

    @Override
    public final void onAttach(Context context) {
        // context is stored before super.onAttach so it is already set for everything that
        // follows; host stays null when the attaching context is not an OperatorSelectHost.
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof OperatorSelectHost) {
            host = (OperatorSelectHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are optional here, but onCreateView and loadProdukByMenu read category without
        // a null check, so a "menu" argument is required in practice.
        if (getArguments() != null) {
            if (getArguments().containsKey("operator")) {
                operator = getArguments().getParcelable("operator");
            }
            if (getArguments().containsKey("menu")) {
                category = getArguments().getParcelable("menu");
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (PlainBinding) DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_kolektif, container, false);
        rootView = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());

        TransaksiViewModel sharedModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);

        // collect view into variable
        produkRecyclerView = rootView.findViewById(R.id.produk_recycler_view);
        searchInput = rootView.findViewById(R.id.cari_input_text);
        kolektifSpinner = rootView.findViewById(R.id.spinner_kolektif);
        editButton = rootView.findViewById(R.id.button_edit);

        // apiService must be set before loadProdukByMenu and the requests below, because each of
        // them passes it in.
        apiService = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        spinnerAdapter = new SpinnerItemAdapter(context, new ArrayList<>());
        kolektifSpinner.setAdapter(spinnerAdapter);

        loadProdukByMenu();

        editButton.setOnClickListener(new ClickDispatcher(19, this));

        // adapter for produk
        produkAdapter = new ProductListAdapter(
                context,
                new ProductSelectionCallback(4, this),
                category,
                1
        );
        produkAdapter.showPrice = showPrice;
        ViewInflater.setLinearLayoutManager(1, produkRecyclerView);
        produkRecyclerView.setAdapter(produkAdapter);

        // With an operator argument, only that operator's id is sent and the handler gets mode 1.
        // Otherwise the category's whole operator list is sent with mode 0, so one handler class
        // serves both cases.
        if (operator != null) {
            // load products of the given operator
            String operatorId = operator.getOperatorid();
            new ApiRequest(
                    27,
                    context,
                    apiService,
                    new OperatorResponseHandler(this, 1),
                    operatorId
            );
        } else {
            List<String> operators = category.getOperators();
            new ApiRequest(
                    operators,
                    context,
                    apiService,
                    new OperatorResponseHandler(this, 0));
        }

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Requests the products of the current category, sending its id as a string; for example, id
     * 12 becomes "12". The result goes to TransaksiCallback mode 2 with this fragment, and
     * category and apiService must be set first.
     */
    public final void loadProdukByMenu() {
        String kategoriId = String.valueOf(category.getId());
        new ApiRequest(
                17,
                context,
                apiService,
                new TransaksiCallback(2, this),
                kategoriId
        );
    }
}

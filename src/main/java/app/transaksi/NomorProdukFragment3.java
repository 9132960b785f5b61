/*
 * Lets the user enter or pick a destination number and lists operator products for it. onCreate
 * reads the menu category from the arguments. onCreateView binds the activity-scoped
 * TransaksiViewModel and configures the number input from the category. It then attaches an
 * OperatorProductAdapter whose events go to TransaksiCallback mode 1, registers b3_2 mode 8 for
 * text changes on the number, and wires ClickDispatcher mode 18 to the input's end icon. A contact
 * returned with request code 22 and a number kept in the view model are both written into the
 * input.
 */
package app.transaksi;

import androidx.databinding.DataBindingUtil;

import com.m23.mitrashb17.models.objects.OperatorModel;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import views.ViewInflater;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;
import java.util.Objects;

import app.adapters.OperatorProductAdapter;
import app.databinding.EditTextBinding;
import app.databinding.ProductSearchBinding;
import app.transaksi.listeners.ClickDispatcher;
import transaction.TransactionCallbacks;
import core.AppContainer;
import views.ViewInflater;
import viewmodel.TransaksiViewModel;

public class NomorProdukFragment3 extends ProductSearchFragment {
    public static final int DEFAULT_INDEX = 0;
    public OperatorProductAdapter produkAdapter;
    public RecyclerView recyclerView3;
    /**
     * Null whenever the host does not implement NomorProdukHost.
     */
    public NomorProdukHost listener;
    public ArrayList<OperatorModel> operators;
    /**
     * Final and empty, so the number input always starts blank with the cursor at 0.
     */
    public final String nomor = "";
    public EditTextBinding binding;
    public TransaksiViewModel viewModel;
    public TransactionCallbacks helper;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 22 and non-null data reaches the helper; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if (data != null)
                        this.helper.fillPhoneFromContact(data, this.inputLayout);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Only the category is read from arguments; the number is not.
            if (getArguments().containsKey("menu"))
                this.category = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(this.context);

        if (this.context instanceof NomorProdukHost) {
            this.listener = (NomorProdukHost) this.context;
        } else {
            this.listener = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        this.binding = (EditTextBinding) DataBindingUtil.bind(
                layoutInflater.inflate(R.layout.transaksi_fragment_nomor_pilih_produk, container, false));
        this.rootView = binding.getRoot();
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Activity-scoped, so it is the same instance other fragments of that activity obtain.
        this.viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);
        // Bind the view model to the layout and request a rebind
        ProductSearchBinding bindingImpl = (ProductSearchBinding) this.binding;
        bindingImpl.viewModel = this.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.invalidateAll();

        this.recyclerView3 = this.rootView.findViewById(R.id.produk_recycler_view);
        this.inputLayout = this.rootView.findViewById(R.id.input_nomor);
        this.inputLayout.getEditText().setText(this.nomor);
        this.inputLayout.getEditText().setSelection(this.nomor.length());

        ViewInflater.setupInputLayout(this.context, this.inputLayout);
        CurrencyFormatter.setupNomorInput(this.category, this.inputLayout);
        CurrencyFormatter.setupTujuanEditText((TujuanTransaksiEditText) Objects.requireNonNull(this.inputLayout.getEditText()));

        AppContainer.getInstance(this.context);
        // Product events from the adapter are routed to TransaksiCallback mode 1 with this
        // fragment.
        this.produkAdapter = new OperatorProductAdapter(this.context,  new TransaksiCallback(1, this),this.category);

        ViewInflater.setLinearLayoutManager(1, this.recyclerView3);
        this.recyclerView3.setAdapter(produkAdapter);

        // Registered after the initial setText, so that empty text never reaches this listener,
        // while text set later in onResume does.
        this.inputLayout.getEditText().addTextChangedListener(new b3_2(8, this));

        // Must exist before a request-code-22 result arrives, since onActivityResult uses it
        // without a null check.
        this.helper = new TransactionCallbacks(this, 9, this.context);
        // ClickDispatcher mode 18 receives the end-icon taps, with this fragment as its state.
        this.inputLayout.setEndIconOnClickListener(new ClickDispatcher(18,this));
        setupNumberList();

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A failure while restoring the number is swallowed; the input keeps its previous text.
        try {
            if (this.viewModel.nomor.getValue() != null) {
                inputLayout.getEditText().setText(((String) this.viewModel.nomor.getValue()).toString());
                inputLayout.getEditText().setSelection(inputLayout.getEditText().getText().length());
            }
        } catch (Exception ignore) {

        }
    }
}

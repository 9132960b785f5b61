/*
 * Screen for entering a destination number and a nominal and choosing a product from a list.
 * onCreate reads the operator, number and menu category from the arguments. onCreateView binds the
 * layout to the activity-scoped TransaksiViewModel and configures the inputs from the category. It
 * then loads products either directly for a known operator, with the reply handled by
 * TransaksiCallback type 0, or by first fetching the category's operators through
 * ResponseDispatcher type 2. On each resume the view model's stored number overrides the field,
 * and a contact pick result fills it.
 */
package app.transaksi;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.b3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import app.adapters.ProductListAdapter;
import app.callback.ProductSelectionCallback;
import core.AppContainer;
import app.databinding.ModelBinding;
import app.databinding.ProductSearchBinding2;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.TransaksiNominalListener;
import app.network.ApiRequest;
import app.transaksi.listeners.ClickDispatcher;
import views.ViewInflater;
import viewmodel.TransaksiViewModel;
import transaction.TransactionCallbacks;

public class TransaksiNominalFragment extends ProductSearchFragment {
    /**
     * Defaults to empty so that setSelection(initialNomor.length()) in onCreateView works when no
     * "nomor" argument is given.
     */
    public String initialNomor = "";
    /**
     * Null unless passed in the arguments; it decides which request onCreateView sends.
     */
    public OperatorModel operator;
    /**
     * Copied into the adapter's showPrice when the view is created, so changing it afterwards does
     * not reach the current adapter.
     */
    public boolean showProductDetail = true;
    public RecyclerView productRecyclerView;
    public TextInputLayout searchInput;
    public TextInputLayout nominalInput;

    public TransaksiNominalListener listener;
    /**
     * The shared Volley queue taken from AppContainer, passed to each ApiRequest this screen
     * sends.
     */
    public RequestQueue alert;
    /**
     * Filled with the operator's products by TransaksiCallback type 0 when the product reply
     * arrives.
     */
    public ProductListAdapter adapter;
    public static final int defaultValue = 0;
    public TransaksiViewModel viewModel;
    public ModelBinding binding;
    public TransactionCallbacks contactPicker;

    @Override
    public final void onAttach(Context context) {
        // context is set before super.onAttach so it is usable from attach onward; listener is set
        // only if the host implements TransaksiNominalListener and otherwise stays null.
        this.context = context;
        super.onAttach(this.context);
        if (this.context instanceof TransaksiNominalListener) {
            this.listener = (TransaksiNominalListener) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only if present, so a missing key keeps the field's default.
        if (getArguments() != null) {
            if (getArguments().containsKey("operator")) {
                operator = getArguments().getParcelable("operator");
            }

            if (getArguments().containsKey("nomor")) {
                initialNomor = getArguments().getString("nomor");
            }

            if (getArguments().containsKey("menu")) {
                // category is used unchecked in onCreateView, so it must be set, normally from
                // this "menu" argument, before the view is created.
                category = getArguments().getParcelable("menu");
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (ModelBinding) DataBindingUtil.bind(
                inflater.inflate(
                        R.layout.transaksi_fragment_nominal_pilih_produk,
                        container,
                        false
                )
        );

        rootView = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the activity, so other fragments of the same activity share this view model
        // and its nomor value.
        viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity())
                .get(TransaksiViewModel.class);

        ProductSearchBinding2 bindingImpl = (ProductSearchBinding2) binding;
        bindingImpl.data = viewModel;
        // Marks the binding dirty under its own lock, then notifies property 10 and invalidates it
        // so the newly assigned view model is bound.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.invalidateAll();

        productRecyclerView = rootView.findViewById(R.id.produk_recycler_view);
        inputLayout = rootView.findViewById(R.id.input_nomor);
        nominalInput = rootView.findViewById(R.id.input_nominal);
        // The initial number is shown with the cursor at its end.
        inputLayout.getEditText().setText(initialNomor);
        inputLayout.getEditText().setSelection(initialNomor.length());
        searchInput = rootView.findViewById(R.id.cari_input_text);
        AppPrefs.styleTextInputs(context,
                new TextInputLayout[]{inputLayout, nominalInput}
        );

        CurrencyFormatter.applyMenuInput(category, inputLayout);
        EditText editText = inputLayout.getEditText();
        Objects.requireNonNull(editText);
        // The number field must be a TujuanTransaksiEditText or this cast fails.
        CurrencyFormatter.setupTujuanInput(
                (TujuanTransaksiEditText) editText
        );

        // The nominal field's hint comes from the category only when the category provides one.
        if (category.getSecond_input() != null) {
            nominalInput.setHint(category.getSecond_input());
        }

        // A text watcher is added to the nominal field only when the category's maximum is
        // nonzero.
        if (category.getNominal_max() != 0) {
            nominalInput.getEditText().addTextChangedListener(
                    new b3_2(
                            14,
                            (TextInputEditText) nominalInput.getEditText()
                    )
            );
        }

        AppContainer container2 = AppContainer.getInstance(context);
        alert = (RequestQueue) container2.requestQueue;
        adapter = new ProductListAdapter(context,
                new ProductSelectionCallback(3, this),
                category,
                1
        );

        adapter.showPrice = showProductDetail;
        ViewInflater.setupLinearLayout(1, productRecyclerView);
        productRecyclerView.setAdapter(adapter);

        // With a known operator the products are fetched right away; otherwise the category's
        // operators are requested first.
        if (operator != null) {
            new ApiRequest(
                    27,
                    context,
                    alert,
                    new TransaksiCallback(
                            0,
                            this
                    ),
                    operator.getOperatorid()
            );
        } else {
            new ApiRequest(
                    category.getOperators(),
                    context,
                    alert,
                    new ResponseDispatcher(2, this)
            );
        }

        // contactPicker must exist before any activity result arrives, since onActivityResult uses
        // it to fill the number field.
        contactPicker = new TransactionCallbacks(this,
                9,
                context
        );

        inputLayout.setEndIconOnClickListener(new ClickDispatcher(17, this));

        setupNumberList();
        return rootView;
    }

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent imageReturnedIntent
    ) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // -1 is Activity.RESULT_OK. Only request code 22 with non-null data fills the number; any
        // other result is ignored.
        if (resultCode == -1 &&
                requestCode == 22 &&
                imageReturnedIntent != null
        ) {
            contactPicker.fillPhoneFromContact(imageReturnedIntent, inputLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // A number saved in the shared view model replaces the field text on every resume,
            // with the cursor moved to the end; any exception is swallowed so resume carries on.
            if (viewModel.nomor.getValue() != null) {
                inputLayout
                        .getEditText()
                        .setText(
                                ((String) viewModel.nomor.getValue()).toString()
                        );
                inputLayout
                        .getEditText()
                        .setSelection(
                                inputLayout.getEditText().getText().length()
                        );
            }

        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Strips grouping commas from the nominal text, so "10,000" becomes "10000"; the result is not
     * checked to be numeric here.
     */
    public final String getNominalValue() {
        return String.valueOf(nominalInput.getEditText().getText()).replace(",", "");
    }
}

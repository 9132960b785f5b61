/*
 * Lets the user enter a destination number for a product already chosen, showing the product name
 * and operator logo. onCreate reads the category, operator and product from the arguments, and
 * onCreateView binds the activity-scoped TransaksiViewModel into the layout and wires the submit
 * button and the input's end icon to PpobNomorClickListener modes 0 and 1. Mode 1 goes through
 * resultHandler to the contact check; a picked contact comes back in onActivityResult and is
 * written into the input. onResume copies any number held by the shared view model back into the
 * input.
 */
package app.transaksi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;
import app.databinding.ProdukInputBaseBinding;
import app.databinding.ProdukTujuanBinding;
import androidx.lifecycle.ViewModelProvider;
import transaction.TransactionCallbacks;
import viewmodel.TransaksiViewModel;

import java.util.Objects;

public class NomorProdukFragment2 extends ProductSearchFragment {

    public ProdukInputBaseBinding binding;
    /**
     * Set only when the attaching context implements PpobHost; the submit listener casts it to
     * TransaksiPpobCariProdukActivity.
     */
    public PpobHost host;
    public MaterialButton submitButton;
    public ProductModel product;
    public TextView productName;
    public ImageView operatorImage;
    public OperatorModel operator;
    public TransaksiViewModel viewModel;
    /**
     * Built in onCreateView, so onActivityResult and the end-icon click rely on the view having
     * been created.
     */
    public TransactionCallbacks resultHandler;

    @Override
    public final void onActivityResult(final int i, final int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on RESULT_OK (-1) for request code 22 with a non-null intent; every other
        // result is ignored.
        if (i2 == -1 && i == 22 && intent != null) {
            this.resultHandler.fillPhoneFromContact(intent, this.inputLayout);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof PpobHost) {
            this.host = (PpobHost) this.context;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.category = (KategoriMenuModel) getArguments().getParcelable("menu");
            this.operator = (OperatorModel) getArguments().getParcelable("operator");
            // The product is read from the "operators" key, while the operator comes from
            // "operator".
            this.product = (ProductModel) getArguments().getParcelable("operators");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (ProdukInputBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.transaksi_fragment_nomor_produk, viewGroup, false);
        this.rootView = this.binding.getRoot();
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the activity, so every fragment of that activity shares this
        // TransaksiViewModel and its nomor value.
        final ViewModelProvider includedLayouts = new ViewModelProvider(requireActivity());
        this.viewModel = (TransaksiViewModel) includedLayouts.get(TransaksiViewModel.class);
        final ProdukTujuanBinding produkBinding = (ProdukTujuanBinding) this.binding;
        produkBinding.state = this.viewModel;
        // Sets the dirty flag under the binding's lock and notifies the change; invalidateAll then
        // forces a full rebind so the view model just assigned is picked up.
        synchronized (produkBinding) {
            produkBinding.dirtyFlags |= 2L;
        }

        produkBinding.notifyPropertyChanged(10);

        produkBinding.invalidateAll();
        this.inputLayout = (TextInputLayout) this.rootView.findViewById(R.id.nomor_input_text);
        this.productName = this.rootView.findViewById(R.id.text_produk_nama);
        this.submitButton = this.rootView.findViewById(R.id.nomor_transaksi_btn);
        this.operatorImage = this.rootView.findViewById(R.id.image_operator);
        AppPrefs.styleButton(this.context, this.submitButton);
        AppPrefs.styleInput(this.context, this.inputLayout);
        // The input is configured from the category first; requireNonNull fails early if the
        // layout has no EditText, and the cast needs it to be a TujuanTransaksiEditText.
        CurrencyFormatter.configureInput(this.category, this.inputLayout);
        final EditText editText = this.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        CurrencyFormatter.configureTujuanInput((TujuanTransaksiEditText) editText);
        // The button keeps its layout text unless the category supplies its own.
        if (this.category.getTombol_text() != null) {
            this.submitButton.setText(this.category.getTombol_text());
        }
        // String.valueOf turns a null product name into the text "null" instead of throwing.
        this.productName.setText(String.valueOf(this.product.getNamaproduk()));

        // The small light logo shows while loading and stays if the load fails.
        Glide
                .with(this.rootView)
                .load(this.operator.getOperatorurlimage())
                .placeholder(R.drawable.main_logo_light_small)
                .error(R.drawable.main_logo_light_small)
                .into(this.operatorImage);

        this.submitButton.setOnClickListener(new PpobNomorClickListener(this, 0));
        // Must exist before the end icon can be tapped, since mode 1 calls checkContactPermission
        // on it.
        this.resultHandler = new TransactionCallbacks(this, 9, this.context);
        this.inputLayout.setEndIconOnClickListener(new PpobNomorClickListener(this, 1));
        // Runs last, after inputLayout and rootView are set.
        this.setupNumberList();
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Moves the cursor past the last character, so "0812" puts it at position 4; any exception
        // here is swallowed so resuming goes on.
        try {
            if (this.viewModel.nomor.getValue() != null) {
                this.inputLayout.getEditText().setText(this.viewModel.nomor.getValue().toString());
                this.inputLayout.getEditText().setSelection(this.inputLayout.getEditText().getText().length());
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }
}

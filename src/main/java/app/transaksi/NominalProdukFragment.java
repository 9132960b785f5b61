/*
 * Collects a destination number and a nominal amount for one operator's product and submits them
 * as a single formatted message. Arguments supply the operator, the number and the menu category.
 * onCreateView binds the activity-scoped TransaksiViewModel, configures both inputs and the button
 * text from the category, and loads the category image with Glide. It also wires
 * TujuanClickListener modes 0 and 1 to nomorButton and to the number input's end icon. A contact
 * returned with request code 22 and a number kept in the view model are both written into the
 * number input. submit assembles the message and hands it, with the product and operator, to the
 * NominalHost.
 */
package app.transaksi;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import com.bumptech.glide.Glide;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.b3_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.utils.Tools;
import views.ViewInflater;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import app.databinding.AbstractNomorBinding;
import app.databinding.NomorTransaksiBinding;
import transaction.TransactionCallbacks;
import listeners.NominalHost;
import core.AppContainer;
import viewmodel.TransaksiViewModel;

public class NominalProdukFragment extends ProductSearchFragment {
    public static final int DEFAULT_INDEX = 0;
    public RequestQueue loadingDialog;
    public ImageView operatorImage;
    public OperatorModel operator;
    public ProductModel product;
    /**
     * Set only when the host implements NominalHost; submit calls it without a null check.
     */
    public NominalHost listener;
    public MaterialButton nomorButton;
    public TextInputLayout nominalInput;
    public AbstractNomorBinding binding;
    /**
     * Defaults to empty so the initial setText and setSelection in onCreateView work without a
     * "nomor" argument.
     */
    public String nomor = "";
    public TransaksiViewModel viewModel;
    /**
     * Created in onCreateView; onActivityResult uses it to copy a picked contact's number into
     * inputLayout.
     */
    public TransactionCallbacks contactHelper;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results count, and of those only request code 22 with non-null data fills
        // the number.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if (data != null)
                        contactHelper.fillPhoneFromContact(data, this.inputLayout);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(this.context);

        if (this.context instanceof NominalHost) {
            this.listener = (NominalHost) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read only when present, so a missing key leaves its field at the default.
        if (getArguments() != null) {
            if (getArguments().containsKey("operator"))
                this.operator = getArguments().getParcelable("operator");
            if (getArguments().containsKey("nomor"))
                this.nomor = getArguments().getString("nomor");
            if (getArguments().containsKey("menu"))
                this.category = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        this.binding = (AbstractNomorBinding) DataBindingUtil.bind(
                layoutInflater.inflate(R.layout.transaksi_fragment_nominal_single_produk, container, false));
        this.rootView = binding.getRoot();
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoping the provider to the activity yields the same TransaksiViewModel instance that
        // other fragments of that activity get, so a number stored there by one of them is visible
        // here.
        this.viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);
        // Bind the view model to the layout and request a rebind
        NomorTransaksiBinding bindingImpl = (NomorTransaksiBinding) this.binding;
        bindingImpl.mViewModel = this.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.invalidateAll();

        this.inputLayout = rootView.findViewById(R.id.input_nomor);
        this.nominalInput = rootView.findViewById(R.id.input_nominal);
        this.operatorImage = rootView.findViewById(R.id.image_operator);
        this.nomorButton = rootView.findViewById(R.id.nomor_transaksi_btn);

            // The cursor is placed after the number, e.g. at index 4 for "0812".
            this.inputLayout.getEditText().setText(this.nomor);
            this.inputLayout.getEditText().setSelection(this.nomor.length());


        ViewInflater.setupInputLayouts(this.context, new TextInputLayout[]{this.inputLayout, this.nominalInput});
        ViewInflater.setupButton(this.context, this.nomorButton);
        CurrencyFormatter.setupNomorInput(this.category, this.inputLayout);
        CurrencyFormatter.setupTujuanEditText((TujuanTransaksiEditText) Objects.requireNonNull(this.inputLayout.getEditText()));

        if (this.category.getSecond_input() != null)
            this.nominalInput.setHint(this.category.getSecond_input());
        // A nonzero nominal_max registers b3_2 mode 14 on the nominal field; submit repeats the
        // same nonzero check to decide whether the product takes the nominal.
        if (this.category.getNominal_max() != 0) {
            this.nominalInput.getEditText().addTextChangedListener(new b3_2(14,
                    (TextInputEditText)this.nominalInput.getEditText()));
        }

        if(this.category.getTombol_text() != null)
            this.nomorButton.setText(this.category.getTombol_text());
        Tools utilsTools = new Tools();
        // The image URL is getbase() of a new Tools followed by the category's imgurl; the logo is
        // shown while loading and on failure.
        Glide.with(this.rootView).load(utilsTools.getbase() + this.category.getImgurl()).placeholder(R.drawable.main_logo_light_small).error(R.drawable.main_logo_light_small).into(this.operatorImage);

        this.loadingDialog = (RequestQueue) AppContainer.getInstance(this.context).requestQueue;

        // Mode 0 serves the button and mode 1 the end icon; both listeners hold this fragment.
        this.nomorButton.setOnClickListener(new TujuanClickListener(this, 0));

        contactHelper = new TransactionCallbacks(this, 9, this.context);
        this.inputLayout.setEndIconOnClickListener(new TujuanClickListener(this, 1));
        setupNumberList();

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception while restoring the number is swallowed, leaving the input as it was.
        try {
            if (this.viewModel.nomor.getValue() != null) {
                inputLayout.getEditText().setText(((String) this.viewModel.nomor.getValue()).toString());
                inputLayout.getEditText().setSelection(inputLayout.getEditText().getText().length());
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Removes only commas: "10,000" becomes "10000", while dots or spaces stay.
     */
    public final String getNominalDigits() {
        return String.valueOf(this.nominalInput.getEditText().getText()).replace(",", "");
    }

    public static void submit(NominalProdukFragment fragment) {
        String input1 = kotlinx.coroutines.internal.n_2.c(fragment.inputLayout);
        String input2 = fragment.getNominalDigits();
        // With input1 "0812" and input2 "10000", the default format yields "10000@0812"; a
        // category format can place the two inputs anywhere.
        String format = fragment.category.getInput_format() != null ? fragment.category.getInput_format() : "<input2>@<input1>";
        String message = format.replace("<input1>", input1)
                .replace("<input2>", input2);
        // On a menu with a nominal range the nominal is the amount bought, so the confirmation
        // lists the product at the nominal plus its price (as ProductSelectionCallback 3 does).
        ProductModel product = fragment.category.getNominal_max() != 0 ? fragment.product.withNominal(Integer.parseInt(input2)) : fragment.product;
        // On a ranged menu, Integer.parseInt above throws NumberFormatException for an empty or
        // non-numeric nominal before this call is reached.
        fragment.listener.submitTransaksi(message, product, fragment.operator);
    }
}

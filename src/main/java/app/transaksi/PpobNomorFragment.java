/*
 * Number-entry form that PlnTokenFragment embeds. newInstance packs a menu, title and image URL
 * into the arguments, and onCreate reads the image URL and menu back. onCreateView binds the
 * activity-scoped TransaksiViewModel, configures the input for the menu's category, loads the
 * operator image, and wires the submit button and the input's end icon to NomorInputClickListener
 * modes 0 and 1. A contact picked in the picker is written into the input in onActivityResult, and
 * onResume restores any number the shared view model holds.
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
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractTransactionBinding;
import app.databinding.NomorInputBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.utils.Tools;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;
import androidx.lifecycle.ViewModelProvider;
import transaction.TransactionCallbacks;
import viewmodel.TransaksiViewModel;

import java.util.Objects;

public class PpobNomorFragment extends ProductSearchFragment {

    public AbstractTransactionBinding binding;
    /**
     * May be set by the embedding code; onAttach replaces it with the activity only when the
     * activity implements NomorCallback, since onAttach runs after that assignment.
     */
    public NomorCallback host;
    public MaterialButton nomorButton;
    public TransaksiViewModel viewModel;
    public TransactionCallbacks resultHandler;
    /**
     * A relative path; the image load prefixes it with Tools.getbase().
     */
    public String imageUrl;
    public ImageView operatorImage;

    public static PpobNomorFragment newInstance(KategoriMenuModel menu, String title, String imgurl) {
        PpobNomorFragment fragment = new PpobNomorFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("imgurl", imgurl);
        args.putParcelable("menu", menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onActivityResult(final int i, final int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on RESULT_OK (-1) for request code 22 with a non-null intent.
        if (i2 == -1 && i == 22 && intent != null) {
            resultHandler.fillPhoneFromContact(intent, inputLayout);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof NomorCallback) {
            host = (NomorCallback) this.context;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            final String string = getArguments().getString("title");
            imageUrl = getArguments().getString("imgurl");
            this.category = (KategoriMenuModel) getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (AbstractTransactionBinding) DataBindingUtil.inflate(layoutInflater, R.layout.transaksi_fragment_nomor_ppob, viewGroup, false);
        this.rootView = this.binding.getRoot();
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        final ViewModelProvider includedLayouts = new ViewModelProvider(requireActivity());
        // Shared with the other fragments of the activity, which is how onResume can restore a
        // number typed elsewhere.
        this.viewModel = (TransaksiViewModel) includedLayouts.get(TransaksiViewModel.class);
        final NomorInputBinding nomorBinding = (NomorInputBinding) this.binding;
        nomorBinding.viewModel = this.viewModel;
        // Marks the binding dirty under its lock and notifies the change; invalidateAll and
        // executePendingBindings then apply it at once, before the views are looked up.
        synchronized (nomorBinding) {
            nomorBinding.dirtyFlags |= 2L;
        }
        nomorBinding.notifyPropertyChanged(10);
        nomorBinding.invalidateAll();
        this.binding.executePendingBindings();

        this.inputLayout = (TextInputLayout) this.rootView.findViewById(R.id.nomor_input_text);
        final LinearLayout bottomLl = (LinearLayout) this.rootView.findViewById(R.id.operators_container);
        this.nomorButton = this.rootView.findViewById(R.id.nomor_transaksi_btn);
        this.operatorImage = this.rootView.findViewById(R.id.image_operator);

        AppPrefs.styleButton(this.context, this.nomorButton);
        AppPrefs.styleInput(context, this.inputLayout);

        // Configures the input from the category; requireNonNull fails early without an EditText,
        // and the cast needs a TujuanTransaksiEditText.
        CurrencyFormatter.configureInput(this.category, this.inputLayout);
        final EditText editText = this.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        CurrencyFormatter.configureTujuanInput((TujuanTransaksiEditText) editText);
        // The button keeps its layout text unless the category gives one.
        if (this.category.getTombol_text() != null) {
            nomorButton.setText(this.category.getTombol_text());
        }
        Tools tools = new Tools();
        Glide
                .with(rootView)
                .load(tools.getbase()+imageUrl)
                .placeholder(R.drawable.main_logo_light_small)
                .error(R.drawable.main_logo_light_small)
                .into(operatorImage);

        this.nomorButton.setOnClickListener(new NomorInputClickListener(this, 0));
        // Must exist before the end icon is tapped, since the contact flow and onActivityResult
        // use it.
        this.resultHandler = new TransactionCallbacks(this, 9, this.context);
        this.inputLayout.setEndIconOnClickListener(new NomorInputClickListener(this, 1));
        this.setupNumberList();
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Copies the shared number into the input and puts the cursor after its last
            // character; any exception is ignored so resuming goes on.
            if (this.viewModel.nomor.getValue() != null) {
                this.inputLayout.getEditText().setText(this.viewModel.nomor.getValue().toString());
                this.inputLayout.getEditText().setSelection(this.inputLayout.getEditText().getText().length());
            }
        } catch (Exception ex) {
        }
    }
}

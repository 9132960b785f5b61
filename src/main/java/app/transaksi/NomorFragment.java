/*
 * Fragment where the user enters a destination number. It inflates a data-bound layout, attaches
 * the activity-scoped TransaksiViewModel, styles the input and button, and wires the button, the
 * end icon and the contact picker. When an operator list is given, it replaces the text watcher
 * that matches the typed number against those operators and shows one logo per distinct operator
 * image. onResume re-applies the stored list and restores the number held in the view model.
 */
package app.transaksi;

import com.bumptech.glide.Glide;
import android.app.Activity;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.utils.NomorTextWatcher;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import core.AppContainer;
import app.databinding.AbstractViewModelBinding;
import app.databinding.TransactionInputBinding;
import androidx.lifecycle.ViewModelProvider;
import transaction.TransactionCallbacks;
import viewmodel.TransaksiViewModel;

public class NomorFragment extends ProductSearchFragment {

    /**
     * Kept so onResume can rebuild the watcher and the logos after the view is recreated.
     */
    public ArrayList operatorList;
    public TransaksiViewModel viewModel;
    public Boolean isReady = false;
    public LinearLayout operatorsContainer;
    public MaterialButton nomorButton;
    /**
     * Held so setOperatorList can remove the old watcher before adding a new one.
     */
    public NomorTextWatcher textChangeWatcher;
    public TransactionCallbacks contactPicker;
    public NomorListener listener;
    public AbstractViewModelBinding binding;

    /**
     * onCreate reads "menu" back into category, which onCreateView uses without a null check, so
     * the menu must be supplied.
     */
    public static NomorFragment newInstance(KategoriMenuModel menu, String title) {
        NomorFragment fragment = new NomorFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("menu", menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context ctx) {
        this.context= ctx;
        super.onAttach(ctx);
        // listener is null unless the host activity implements NomorListener.
        if (context instanceof NomorListener) listener = (NomorListener) context;
        else listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("title");
            category = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractViewModelBinding binding = (AbstractViewModelBinding) DataBindingUtil.inflate(inflater, com.m23.mitrashb17.R.layout.transaksi_fragment_nomor, container, false);
        this.binding = binding;
        rootView = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance.
        TransaksiViewModel model = viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);

        // Bind the view model to the layout and request a rebind
        TransactionInputBinding bindingImpl = (TransactionInputBinding) this.binding;
        bindingImpl.mViewModel = model;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.invalidateAll();
        inputLayout = rootView.findViewById(com.m23.mitrashb17.R.id.input_nomor);
        operatorsContainer = rootView.findViewById(com.m23.mitrashb17.R.id.operators_container);
        nomorButton = rootView.findViewById(com.m23.mitrashb17.R.id.nomor_transaksi_btn);

        AppContainer.getInstance(context).getClass();
        AppPrefs.applyButtonColor(context, nomorButton);
        AppPrefs.applyInputColor(context, inputLayout);

        // Runs after inputLayout is found, because it configures that layout from the category.
        CurrencyFormatter.applyInputMode(category, inputLayout);

        EditText editText = inputLayout.getEditText();
        // Throws early if the layout has no EditText, before the cast to TujuanTransaksiEditText.
        Objects.requireNonNull(editText);
        CurrencyFormatter.setupTujuanInput((TujuanTransaksiEditText) editText);
        if (category.getTombol_text() != null) {
            nomorButton.setText(category.getTombol_text());
        }
        // Mode 0 handles the main button and mode 1 handles the input's end icon.
        nomorButton.setOnClickListener(new ButtonClickListener(this, 0));


        // Created before the end icon listener is set, and later used by onActivityResult to fill
        // the number from a picked contact.
        contactPicker = new TransactionCallbacks(this, 9, context);
        inputLayout.setEndIconOnClickListener(new ButtonClickListener(this, 1));
        setupNumberList();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The operator list may have arrived before the view existed, so it is applied again
        // whenever the fragment resumes.
        if (operatorList != null) {
            setOperatorList(operatorList);
        }
        try {
            // Restores the number shared through the view model and moves the cursor to the end.
            // Any exception, for example from an unset view, is swallowed.
            if (viewModel.nomor.getValue() != null) {
                inputLayout.getEditText().setText(((String) viewModel.nomor.getValue()).toString());
                inputLayout.getEditText().setSelection(inputLayout.getEditText().getText().length());
            }
        }catch (Exception ignored){}
    }

    public final void setOperatorList(ArrayList arr) {
        this.operatorList = arr;
        TextInputEditText mEditText = (TextInputEditText) inputLayout.getEditText();
        ArrayList list = operatorList;
        ResponseDispatcher listener = new ResponseDispatcher(4, this);
        // Removing the previous watcher means that after two calls only the latest list reacts to
        // typing.
        if (textChangeWatcher != null) {
            inputLayout.getEditText().removeTextChangedListener(textChangeWatcher);
        }
        textChangeWatcher = new NomorTextWatcher(list, listener);
        inputLayout.getEditText().addTextChangedListener(textChangeWatcher);
        showOperatorLogos(arr);
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 with RESULT_OK and non-null data fills the number. Cancelled or
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && data != null) {
            contactPicker.fillPhoneFromContact(data, inputLayout);
        }
    }

    /**
     * The loop stops at the first null operator, missing URL or literal "null" string; a repeated
     * URL is skipped. For operators [A, B, A, C], A, B and C each get one logo.
     */
    public final void showOperatorLogos(ArrayList arr) {
        // Clears earlier logos so repeated calls do not stack them.
        operatorsContainer.removeAllViews();
        ArrayList urls = new ArrayList();
        Iterator iter = arr.iterator();

        while(iter.hasNext()) {
            OperatorModel operator = (OperatorModel)iter.next();
            if (operator == null) {
                break;
            }

            if (operator.getOperatorurlimage() == null) {
                break;
            }

            if (operator.getOperatorurlimage().equals("null")) {
                break;
            }

            if (urls.contains(operator.getOperatorurlimage())) {
                continue;
            }

            ImageView logoView = new ImageView(context);
            // Fixed size of 75 by 75 pixels, since LayoutParams takes pixels.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(75, 75);
            logoView.setLayoutParams(params);
            // The URL is recorded before loading, so a URL whose load throws is still treated as
            // already shown.
            urls.add(operator.getOperatorurlimage());

            try {
                Glide.with(operatorsContainer)
                        .load(operator.getOperatorurlimage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(logoView);
                // Inside the try, so if Glide throws, that logo is not added.
                operatorsContainer.addView(logoView);
            } catch (Exception ignored) {}
        }

    }

}

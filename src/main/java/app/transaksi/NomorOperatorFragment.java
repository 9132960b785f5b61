/*
 * Lets the user type a destination number for a category and pick an operator for it. On view
 * creation it binds the activity-scoped TransaksiViewModel into the layout, prepares the number
 * field and fills the operator list from a request over the category's operators. It also watches
 * the field's text. onResume reads the same view model back to restore the number. A contact
 * picked through an activity result with request code 22 is written into the number field.
 */
package app.transaksi;

import com.google.android.material.textfield.TextInputLayout;

import com.android.volley.RequestQueue;

import androidx.databinding.DataBindingUtil;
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
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import views.ViewInflater;
import app.adapters.OperatorListAdapter;
import app.databinding.OperatorInputBinding;
import app.databinding.ViewModelBinding;
import app.transaksi.listeners.ClickDispatcher;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import app.network.ApiRequest;
import androidx.lifecycle.ViewModelProvider;
import core.AppContainer;
import viewmodel.TransaksiViewModel;
import transaction.TransactionCallbacks;

public class NomorOperatorFragment extends ProductSearchFragment {
    public TransaksiViewModel sharedModel;
    public TextInputLayout nomorInput;
    public ViewModelBinding binding;
    public RecyclerView operatorRecyclerView;

    public OperatorListAdapter operatorAdapter;
    public TransactionCallbacks resultHandler;
    public OperatorSelectListener operatorListener;
    public RequestQueue apiService;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // operatorListener is set only when the attaching context implements
        // OperatorSelectListener; otherwise it stays null.
        if(this.context instanceof OperatorSelectListener) {
            operatorListener = (OperatorSelectListener) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // category must be present under "menu", because onCreateView reads it without a null
        // check.
        if (getArguments() != null) {
            category = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (ViewModelBinding) DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_pilih_operator, container, false);
        rootView = binding.getRoot();

        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The model is scoped to the activity, so every fragment of that activity asking for
        // TransaksiViewModel shares this instance, including the number it holds.
        sharedModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);
        // bind the shared view model to the layout
        OperatorInputBinding inputBinding = (OperatorInputBinding) binding;
        inputBinding.viewModel = sharedModel;
        // The view model is assigned straight to the binding field. So the dirty bit is set under
        // the binding's lock, the change is announced and the whole binding is invalidated, which
        // makes the layout rebind with the view model.
        synchronized (inputBinding) {
            inputBinding.dirtyFlags |= 2L;
        }
        inputBinding.notifyPropertyChanged(10);
        inputBinding.invalidateAll();

        // collect view into variable
        operatorRecyclerView = rootView.findViewById(R.id.recyclerview_operator);

        apiService = (RequestQueue) AppContainer.getInstance(context).requestQueue;

        // collect input text
        nomorInput = rootView.findViewById(R.id.nomor_input_text);
        // The number field is also the base class's inputLayout (setupNumberList, TransaksiCallback 3).
        inputLayout = nomorInput;

        AppPrefs.setupInputLayout(context, nomorInput);

        CurrencyFormatter.applyMenu(category, nomorInput);
        // requireNonNull fails at once if the layout has no EditText, and the cast requires that
        // EditText to be a TujuanTransaksiEditText.
        CurrencyFormatter.initTujuanEditText((TujuanTransaksiEditText) Objects.requireNonNull(nomorInput.getEditText()));

        // adapter for operator list
        operatorAdapter = new OperatorListAdapter(new TransaksiCallback(3, this));
        ViewInflater.setLinearLayoutManager(1, operatorRecyclerView);
        operatorRecyclerView.setAdapter(operatorAdapter);

        // search for operator
        new ApiRequest(category.getOperators(), context, apiService, new ResponseDispatcher(6, this));

        // add text listener
        nomorInput.getEditText().addTextChangedListener(new b3_2(10, this));
        // This is created after the views because onActivityResult uses it to fill nomorInput from
        // a picked contact.
        resultHandler = new TransactionCallbacks(this, 9, context);

        nomorInput.setEndIconOnClickListener(new ClickDispatcher(20, this));
        setupNumberList();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Copies the shared number back into the field and moves the cursor to its end; any
            // exception here is caught and ignored, which leaves the field as it was.
            if (sharedModel.nomor.getValue() != null) {
                nomorInput.getEditText().setText(sharedModel.nomor.getValue().toString());
                nomorInput.getEditText().setSelection(nomorInput.getEditText().getText().length());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 22 that carries data is handled; every other
        // result only reaches super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                if (data != null) {
                    resultHandler.fillPhoneFromContact(data, nomorInput);
                }
            }
        }
    }
}

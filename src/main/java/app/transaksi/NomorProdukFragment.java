/*
 * Lets the user enter a destination number and choose a product. Products are loaded for one
 * operator, or for all operators of the menu category. The factories store menu, operator and
 * nomor as arguments, and onCreate restores them, with the menu going into the inherited category
 * field. onCreateView binds the layout and the activity-scoped TransaksiViewModel, prepares the
 * number input, adapter and product request, and sets up contact picking. Later, onActivityResult
 * fills the number from a picked contact, and onResume replaces the input with the view model's
 * number when it holds one.
 */
package app.transaksi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.InputUtils;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.List;
import java.util.Objects;

import app.adapters.ProductListAdapter;
import app.databinding.EditTextBinding;
import app.databinding.ProductSearchBinding;
import app.callback.ProductSelectionCallback;
import app.transaksi.listeners.ClickDispatcher;
import core.AppContainer;
import transaction.TransactionCallbacks;
import com.android.volley.RequestQueue;
import androidx.lifecycle.ViewModelProvider;
import app.network.ApiRequest;
import views.ViewInflater;
import viewmodel.TransaksiViewModel;

public class NomorProdukFragment extends ProductSearchFragment {
   public static final int DEFAULT_FLAG = 0;

   /**
    * Starts as an empty string, so the setText and length() calls in onCreateView work when no
    * "nomor" argument is given.
    */
   public String nomor = "";
   public ProductOperatorListener host;
   public OperatorModel operator;
   /**
    * Created in onCreateView. onActivityResult relies on it, so a result arriving before the view
    * is built would find it null.
    */
   public TransactionCallbacks contactPicker;
   public TransaksiViewModel viewModel;
   public RecyclerView produkRecyclerView;
   public TextInputLayout cariInput;
   public ProductListAdapter adapter;

   /**
    * Copied into the adapter's showPrice when the adapter is created, so a later change does not
    * reach an adapter that already exists.
    */
   public boolean enableFilter = true;
   public EditTextBinding binding;

   public RequestQueue api;

   /**
    * Only "menu" is stored, so onCreateView takes the category-wide request path.
    */
   public static NomorProdukFragment newInstanceWithMenu(KategoriMenuModel menu) {
      NomorProdukFragment fragment = new NomorProdukFragment();
      Bundle args = new Bundle();
      args.putParcelable("menu", menu);
      fragment.setArguments(args);
      return fragment;
   }

   public static NomorProdukFragment newInstanceWithNomor(KategoriMenuModel menu, OperatorModel operator, String nomor) {
      NomorProdukFragment fragment = new NomorProdukFragment();
      Bundle args = new Bundle();
      args.putString("nomor", nomor);
      args.putParcelable("operator", operator);
      args.putParcelable("menu", menu);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Without "nomor", the field keeps its empty default.
    */
   public static NomorProdukFragment newInstanceWithOperator(OperatorModel operator, KategoriMenuModel menu) {
      NomorProdukFragment fragment = new NomorProdukFragment();
      Bundle args = new Bundle();
      args.putParcelable("operator", operator);
      args.putParcelable("menu", menu);
      fragment.setArguments(args);
      return fragment;
   }

   /** Same as newInstanceWithMenu (NewTransaksiPilihOperator, NewTransaksiPrefixFilter call it so). */
   public static NomorProdukFragment newInstance(KategoriMenuModel menu) {
      return newInstanceWithMenu(menu);
   }

   /** Same as newInstanceWithNomor. */
   public static NomorProdukFragment newInstance(KategoriMenuModel menu, OperatorModel operator, String nomor) {
      return newInstanceWithNomor(menu, operator, nomor);
   }

   /** Same as newInstanceWithNomor (TransaksiElektrikFilterOperatorActivity calls it so). */
   public static NomorProdukFragment newInstanceFull(KategoriMenuModel menu, OperatorModel operator, String nomor) {
      return newInstanceWithNomor(menu, operator, nomor);
   }

   /** Same as newInstanceWithOperator. */
   public static NomorProdukFragment newInstance(OperatorModel operator, KategoriMenuModel menu) {
      return newInstanceWithOperator(operator, menu);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Acts only on RESULT_OK (-1) for request code 22 with non-null data. A cancelled pick or
      // any other request is ignored.
      if (resultCode == -1 && requestCode == 22 && data != null) {
         this.contactPicker.fillPhoneFromContact(data, this.inputLayout);
      }

   }

   @Override
   public final void onAttach(Context context) {
      // The context is stored before super.onAttach. host stays null unless the context implements
      // ProductOperatorListener.
      this.context = context;
      super.onAttach(context);
      if (this.context instanceof ProductOperatorListener) {
         this.host = (ProductOperatorListener)this.context;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         if (getArguments().containsKey("operator")) {
            this.operator = (OperatorModel)getArguments().getParcelable("operator");
         }

         if (getArguments().containsKey("nomor")) {
            this.nomor = getArguments().getString("nomor");
         }

         if (getArguments().containsKey("menu")) {
            // The menu goes into the inherited category field. onCreateView needs it for the input
            // setup and for the operator-less request.
            this.category = (KategoriMenuModel)getArguments().getParcelable("menu");
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      EditTextBinding binding = (EditTextBinding)DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_pilih_produk, container, false);

      this.binding = binding;
      this.rootView = binding.getRoot();
      binding.setActivity(requireActivity());

      FragmentActivity activity = requireActivity();
      // Scoping the provider to the activity means sibling fragments in the same activity get the
      // same TransaksiViewModel instance.
      TransaksiViewModel viewModel = this.viewModel = (TransaksiViewModel)(new ViewModelProvider(activity)).get(TransaksiViewModel.class);
      // The binding from the layout is also used as a ProductSearchBinding, so the layout's
      // binding must be of that type or this cast fails.
      ProductSearchBinding productBinding = (ProductSearchBinding)this.binding;
      // Attach the view model to the binding and request a rebind
      productBinding.viewModel = viewModel;
      synchronized (productBinding) {
         // The dirty bit is set while holding the binding's lock, so it cannot interleave with a
         // rebind that reads the flags.
         productBinding.dirtyFlags |= 2L;
      }
      productBinding.notifyPropertyChanged(10);
      productBinding.invalidateAll();
      this.produkRecyclerView = (RecyclerView)this.rootView.findViewById(R.id.produk_recycler_view);
      this.inputLayout = (TextInputLayout)this.rootView.findViewById(R.id.input_nomor);
      this.cariInput = (TextInputLayout)this.rootView.findViewById(R.id.cari_input_text);
      ((EditText)this.inputLayout.getEditText()).setText(this.nomor);
      // Puts the cursor after the prefilled number. For example, "0812" gives selection 4.
      int length = this.nomor.length();
      ((EditText)this.inputLayout.getEditText()).setSelection(length);
      AppPrefs.styleInput(this.context, this.inputLayout);
      InputUtils.setupInput(this.category, this.inputLayout);
      EditText editText = this.inputLayout.getEditText();
      // Fails early with a NullPointerException if the layout has no EditText, before the cast to
      // TujuanTransaksiEditText.
      Objects.requireNonNull(editText);
      InputUtils.setupTujuan((TujuanTransaksiEditText)editText);
      this.api = (RequestQueue)AppContainer.getInstance(this.context).requestQueue;
      ProductSelectionCallback callback = new ProductSelectionCallback(5, this);
      ProductListAdapter adapter = new ProductListAdapter(this.context, callback, this.category, 1);
      adapter.showPrice = this.enableFilter;
      this.adapter = adapter;
      ViewInflater.setupRecyclerView(1, this.produkRecyclerView);
      this.produkRecyclerView.setAdapter(this.adapter);
      // With a known operator, one request is made for its operator id. Otherwise all operator ids
      // of the category are requested, and the response goes to a different callback.
      if (this.operator != null) {
         String operatorID = this.operator.getOperatorid();
         new ApiRequest(27, this.context, this.api, new ResponseDispatcher(7, this), operatorID);
      } else {
         List<String> operators = this.category.getOperators();
         new ApiRequest(operators, this.context, this.api, new TransaksiCallback(4, this));
      }

      this.contactPicker = new TransactionCallbacks(this, 9, this.context);
      this.inputLayout.setEndIconOnClickListener(new ClickDispatcher(21, this));
      // Runs after the adapter and input exist, because the number list setup may use them.
      this.setupNumberList();
      return this.rootView;
   }

   @Override
   public final void onResume() {
      super.onResume();

      // Refresh the number input from the view model's value
      try {
         // Runs on every resume, after onCreateView. A number held by the shared view model
         // therefore replaces the "nomor" argument, with the cursor moved to its end. Any
         // exception is swallowed and the field is left as it is.
         if (viewModel.nomor.getValue() != null) {
            inputLayout.getEditText().setText(viewModel.nomor.getValue().toString());
            inputLayout.getEditText().setSelection(inputLayout.getEditText().getText().length());
         }
      } catch (Exception ignored) {
      }
   }
}

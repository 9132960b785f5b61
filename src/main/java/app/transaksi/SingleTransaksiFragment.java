/*
 * Runs the screen for buying one product. It reads the product code and the menu category from its
 * arguments and inflates a data-bound layout tied to the activity-scoped TransaksiViewModel. It
 * wires the number input and both buttons, then requests the product details by code through
 * ApiRequest, with ResponseDispatcher handling the reply while the shimmer runs. A contact chosen
 * by the user comes back through onActivityResult, and onResume refills the input from the view
 * model's nomor value. inputLayout, category, context and rootView are inherited from
 * ProductSearchFragment.
 */
package app.transaksi;

import com.android.volley.RequestQueue;
import androidx.databinding.DataBindingUtil;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.AppContainer;
import app.databinding.ProductOrderBinding;
import app.databinding.TujuanInputBaseBinding;
import dialog.AlertDialog;
import app.network.ApiRequest;
import androidx.lifecycle.ViewModelProvider;
import viewmodel.TransaksiViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import transaction.TransactionCallbacks;

import java.util.Objects;

public class SingleTransaksiFragment extends ProductSearchFragment
{
	/**
	 * ProdukClickListener reads this on the button press and passes it to the host, so it must be
	 * set by then.
	 */
	public ProductModel productModel;
	
	/**
	 * Read from the "kodeproduk" argument and sent with the product details request.
	 */
	public String productCode;
	
	public TextView textProdukNama;
	
	public TextView textProdukDeskripsi;
	
	public TextView textProdukHarga;
	
	public TextView textProdukHargaPromo;
	
	public TextView textPromo;
	
	public ImageView imageProduk;
	
	public MaterialButton buttonTransaksi;
	
	public TransactionCallbacks transaksiHelper;
	
	public ShimmerFrameLayout shimmerFrame;
	
	/**
	 * Null when the activity does not implement TransaksiHost; ProdukClickListener casts it to
	 * NewTransaksiSingleProduk.
	 */
	public TransaksiHost host;
	
	/**
	 * Holds the app-wide Volley RequestQueue from AppContainer, which the product request uses.
	 */
	public RequestQueue infoDialog;
	
	/**
	 * Scoped to the activity, so other fragments of the same activity share this instance and its
	 * nomor value.
	 */
	public TransaksiViewModel viewModel;
	
	public TujuanInputBaseBinding binding;
	
	public SingleTransaksiFragment()
	{
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 22 with RESULT_OK and non-null data fills the number from the picked
		// contact.
		if (resultCode == Activity.RESULT_OK && requestCode == 22) {
			if (data != null) {
				this.transaksiHelper.fillPhoneFromContact(data, this.inputLayout);
			}
		}
	}
	
	@Override
	public void onAttach(@NonNull Context context)
	{
		this.context = context;
		super.onAttach(context);
		if (this.context instanceof TransaksiHost) {
			this.host = (TransaksiHost) this.context;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			getArguments().getString("title");
			this.productCode = getArguments().getString("kodeproduk");
			// The "menu" argument must be present, because onCreateView dereferences category
			// without a null check.
			this.category = (KategoriMenuModel) getArguments().getParcelable("menu");
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		TujuanInputBaseBinding dataBinding = (TujuanInputBaseBinding) DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_single, container, false);
		this.binding = dataBinding;
		this.rootView = dataBinding.getRoot();
		this.binding.setLifecycleOwner(getViewLifecycleOwner());
		TransaksiViewModel viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);
		this.viewModel = viewModel;
		ProductOrderBinding transaksiNomorSingleBinding = ((ProductOrderBinding) this.binding);
		// The view model is assigned straight to the binding's state field and marked dirty, so
		// executePendingBindings applies it at once instead of on the next frame.
		transaksiNomorSingleBinding.state = viewModel;
		synchronized (transaksiNomorSingleBinding) {
			transaksiNomorSingleBinding.dirtyFlags |= 2L;
			
		}
		
		transaksiNomorSingleBinding.notifyPropertyChanged(10);
		transaksiNomorSingleBinding.invalidateAll();
		this.binding.executePendingBindings();
		
		this.inputLayout = this.rootView.findViewById(R.id.nomor_input_text);
		LinearLayout operators = this.rootView.findViewById(R.id.operators_container);
		this.buttonTransaksi = this.rootView.findViewById(R.id.nomor_transaksi_btn);
		this.imageProduk = this.rootView.findViewById(R.id.image_produk);
		this.textProdukNama = this.rootView.findViewById(R.id.text_produk_nama);
		this.textProdukDeskripsi = this.rootView.findViewById(R.id.text_produk_deskripsi);
		this.textProdukHarga = this.rootView.findViewById(R.id.text_produk_harga);
		this.textProdukHargaPromo = this.rootView.findViewById(R.id.text_produk_harga_promo);
		this.textPromo = this.rootView.findViewById(R.id.text_promo);
		shimmerFrame = this.rootView.findViewById(R.id.shimmer_frame);
		shimmerFrame.startShimmer();
		this.infoDialog = (RequestQueue) AppContainer.getInstance(context).requestQueue;
		AppPrefs.applyButtonStyle(this.context, this.buttonTransaksi);
		AppPrefs.applyInputStyle(this.context, this.inputLayout);
		CurrencyFormatter.applyMenu(category, this.inputLayout);
		EditText editText = this.inputLayout.getEditText();
		// Throws if the layout's input has no EditText; the cast after it also requires a
		// TujuanTransaksiEditText.
		Objects.requireNonNull(editText);
		CurrencyFormatter.setupTujuanInput((TujuanTransaksiEditText) editText);
		
		// The button keeps its layout text unless the category supplies one.
		if (category.getTombol_text() != null) {
			this.buttonTransaksi.setText(category.getTombol_text());
		}
		
		this.buttonTransaksi.setOnClickListener(new ProdukClickListener(this, 0));
		// The helper must exist before the end icon is clicked, since ProdukClickListener kind 1
		// calls it.
		this.transaksiHelper = new TransactionCallbacks(this, 9, context);
		this.inputLayout.setEndIconOnClickListener(new ProdukClickListener(this, 1));
		this.setupNumberList();
		
		// Request 26 fetches the product by code, and ResponseDispatcher kind 8 receives the reply
		// for this fragment.
		new ApiRequest(26, this.context, this.infoDialog, new ResponseDispatcher(8, this), this.productCode);
		
		return this.rootView;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		try {
			// Any exception while refilling is ignored. The cursor is moved to the end of the
			// restored number.
			if (((String) this.viewModel.nomor.getValue()) != null) {
				this.inputLayout.getEditText().setText(((String) this.viewModel.nomor.getValue()).toString());
				this.inputLayout.getEditText().setSelection(this.inputLayout.getEditText().getText().length());
				
			}
			
		} catch (Exception e) {
		}
	}
}

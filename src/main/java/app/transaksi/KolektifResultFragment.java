/*
 * Shows the results of a collective transaction batch as a checkable list; the pay, check-all and
 * clear buttons are visible only when the fragment is created with the "bayar" argument true.
 * newInstance packs the count and the paying flag into arguments, and onCreate reads them back.
 * onAttach keeps the host Context as the submit callback when it implements
 * TransaksiSubmitCallback, and onCreateView builds the views and the adapter. Results arrive
 * through addTransaksi, which keeps one entry per destination, counts entries with status "1" and
 * gives the adapter fresh copies of the list. KolektifClickListener2 updates the public adapter
 * and total fields, and updateTotalLabel renders total.
 */
package app.transaksi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.KolektifAdapter;
import app.transaksi.listeners.TransaksiListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import java.util.ArrayList;

public class KolektifResultFragment extends androidx.fragment.app.Fragment
{
	
	/**
	 * Read from the "bayar" argument; it decides which buttons are shown and is passed to the
	 * adapter.
	 */
	public boolean isPaying;
	
	/**
	 * Shown as the denominator of the "0/count" label.
	 */
	public String count;
	
	public Context context;
	
	public TextView textCount;
	public TextView textSukses;
	public TextView textTagihan;
	
	public MaterialButton buttonBayar;
	public MaterialButton buttonHapus;
	public MaterialButton buttonCentangSemua;
	
	public RecyclerView recyclerTransaksi;
	
	public TextInputLayout cariInput;
	
	/**
	 * Stays null when the host does not implement TransaksiSubmitCallback; the pay button calls
	 * it.
	 */
	public TransaksiSubmitCallback callback;
	
	public KolektifAdapter adapter;
	
	/**
	 * Number of entries in transaksiList whose status is "1".
	 */
	public int successCount;
	
	/**
	 * Sum of the product prices of the checked items, set by KolektifClickListener2.
	 */
	public int total;
	
	/**
	 * Kept parallel to tujuanList: the entry at index i has the destination stored at index i
	 * there. Both lists are created on the first add.
	 */
	public ArrayList transaksiList = null;
	
	public ArrayList tujuanList = null;
	
	public KolektifResultFragment()
	{
	}
	
	@Override
	public void onAttach(@NonNull Context context)
	{
		this.context = context;
		super.onAttach(context);
		if (this.context instanceof TransaksiSubmitCallback) {
			this.callback = (TransaksiSubmitCallback) this.context;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.isPaying = getArguments().getBoolean("bayar");
			this.count = getArguments().getString("count");
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.transaksi_fragment_kolektif_result, container, false);
		this.textCount = view.findViewById(R.id.text_count);
		this.textSukses = view.findViewById(R.id.text_sukses);
		this.textTagihan = view.findViewById(R.id.text_tagihan);
		this.buttonBayar = view.findViewById(R.id.button_bayartagihan);
		this.buttonHapus = view.findViewById(R.id.button_hapuscentang);
		this.buttonCentangSemua = view.findViewById(R.id.button_centangsemua);
		this.recyclerTransaksi = view.findViewById(R.id.recyclerview_transaksi);
		this.cariInput = view.findViewById(R.id.cari_input_text);
		
		
		AppPrefs.applyButtonStyle(context, buttonBayar);
		AppPrefs.applyInputStyle(context, cariInput);
		cariInput.setVisibility(View.GONE);
		if (this.isPaying) {
			
			buttonBayar.setVisibility(View.VISIBLE);
			buttonCentangSemua.setVisibility(View.VISIBLE);
			buttonHapus.setVisibility(View.VISIBLE);
			
			// Only the pay button's listener depends on paying mode; the other two listeners are
			// attached below even when their buttons are hidden.
			buttonBayar.setOnClickListener(new KolektifClickListener2(this, 0));
			
		} else {
			
			buttonBayar.setVisibility(View.GONE);
			buttonCentangSemua.setVisibility(View.GONE);
			buttonHapus.setVisibility(View.GONE);
			
		}
		
		this.textCount.setText("0/" + this.count);
		// addTransaksi dereferences this adapter, so results must not be added before this view is
		// created.
		this.adapter = new KolektifAdapter(this.isPaying, this.context, new TransaksiListener(29, this));
		var layoutManager = new LinearLayoutManager(this.context);
		this.recyclerTransaksi.setLayoutManager(layoutManager);
		this.recyclerTransaksi.setAdapter(this.adapter);
		
		this.buttonCentangSemua.setOnClickListener(new KolektifClickListener2(this, 1));
		this.buttonHapus.setOnClickListener(new KolektifClickListener2(this, 2));
		return view;
	}
	
	
	public static KolektifResultFragment newInstance(String count, boolean isPaying)
	{
		var fragment = new KolektifResultFragment();
		var args = new Bundle();
		args.putBoolean("bayar", isPaying);
		args.putString("count", count);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	
	/**
	 * Expects the view to exist and the context to be an Activity, since it writes to the adapter
	 * and posts to the UI thread.
	 */
	public final void addTransaksi(KolektifTransaksiModel nofrek)
	{
		if (this.transaksiList == null) {
			this.transaksiList = new ArrayList();
			this.tujuanList = new ArrayList();
		}
		
		// The new entry is counted before the duplicate check, and a replaced "1" entry is
		// subtracted below; replacing "1" with "1" nets 0, and replacing "1" with "0" nets -1.
		if (nofrek.getStatus().equals("1")) {
			
			++this.successCount;
		}
		
		// Every added or replacing entry starts unchecked.
		nofrek.setChecked(false);
		if (tujuanList.contains(nofrek.getTujuan())) {
			// A replaced status "1" entry no longer counts.
			if (((KolektifTransaksiModel) transaksiList.get(tujuanList.indexOf(nofrek.getTujuan()))).getStatus().equals("1")) {
				--this.successCount;
			}
			// Replacing in place keeps the list position, and tujuanList needs no change because
			// the destination is the same.
			transaksiList.set(tujuanList.indexOf(nofrek.getTujuan()), nofrek);
			KolektifAdapter adapter = this.adapter;
			// Both adapter lists are new shallow copies of transaksiList, so they hold the same
			// model objects and a checked flag set through either list shows in both.
			adapter.selectedItems = new ArrayList<>(this.transaksiList);
			adapter.items = new ArrayList<>(this.transaksiList);
			adapter.isLoading = Boolean.FALSE;
		} else {
			this.transaksiList.add(nofrek);
			this.tujuanList.add(nofrek.getTujuan());
			KolektifAdapter adapter = this.adapter;
			adapter.selectedItems = new ArrayList<>(this.transaksiList);
			adapter.items = new ArrayList<>(this.transaksiList);
			adapter.isLoading = Boolean.FALSE;
		}
		
		((Activity) this.context).runOnUiThread(new UiActionRunnable(5, this));
		
		
	}
	
	/** Same as addTransaksi (TransaksiListener and o0_2 kind 21 call it so). */
	public final void addKolektifItem(KolektifTransaksiModel item)
	{
		addTransaksi(item);
	}

	public static void updateTotalLabel(KolektifResultFragment fragment)
	{
		// The label text is the total string resource, then ": Rp. ", then the formatted total; it
		// sets a TextView, so it belongs on the UI thread.
		fragment.textTagihan.setText(fragment.context.getString(R.string.total) + ": Rp. " + CurrencyFormatter.format(fragment.total));
	}
}

/*
 * Shows the products available for a destination number and lets the user pick one or narrow the
 * list by category. onAttach keeps the context and, when it implements HvcProdukHost, the host.
 * onCreate reads the "produks", "nomor" and "menu" arguments. onCreateView builds the list and the
 * filter dialog, then fills the adapter from the passed products or, when there are none, starts a
 * ProdukListRequest whose response goes to a ResponseDispatcher. initCheckItems turns the loaded
 * categories into unchecked filter entries.
 */
package app.transaksi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukKategoriModel;

import java.util.ArrayList;

import app.adapters.ProdukAdapter;
import app.databinding.SearchBaseBinding;
import app.transaksi.listeners.ClickDispatcher;
import core.AppContainer;
import listeners.HvcProdukHost;
import com.android.volley.RequestQueue;
import requests.ProdukListRequest;
import views.ViewInflater;

public class HvcProdukFragment extends Fragment {
   public static final int DEFAULT_FLAG = 0;

   public String nomor;
   /**
    * Stays null until products arrive through the "produks" argument.
    */
   public ArrayList produkList = null;
   public KategoriMenuModel menu;
   /**
    * Null means the filter entries are not built yet, and initCheckItems uses that as its
    * build-once guard.
    */
   public ArrayList checkedItems = null;
   public RequestQueue api;
   public ProdukAdapter adapter;
   public RecyclerView produkRecyclerView;
   public HvcProdukHost hostListener;
   public b_2 filterDialog;
   public MaterialCardView filterCard;
   public Context context;

   @Override
   public final void onAttach(Context context) {
      // The context is stored before super.onAttach, so it is already set if anything reads it
      // during attach.
      this.context = context;
      super.onAttach(context);
      if (this.context instanceof HvcProdukHost) {
         this.hostListener = (HvcProdukHost)this.context;
      } else {
         // Cleared when the context is not a HvcProdukHost, so a host from an earlier attach does
         // not stay.
         this.hostListener = null;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         if (getArguments().containsKey("produks")) {
            this.produkList = getArguments().getParcelableArrayList("produks");
         }

         // Read even when the key is absent, so nomor can be null and is passed to the binding as
         // it is.
         this.nomor = getArguments().getString("nomor");
         if (getArguments().containsKey("menu")) {
            this.menu = (KategoriMenuModel)getArguments().getParcelable("menu");
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      SearchBaseBinding binding = (SearchBaseBinding)DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_pilih_hvc_produk, container, false);
      View view = binding.getRoot();
      binding.setText(this.nomor);
      this.produkRecyclerView = (RecyclerView)view.findViewById(R.id.produk_recycler_view);
      this.filterCard = (MaterialCardView)view.findViewById(R.id.card_filter_kategori);
      this.api = (RequestQueue)AppContainer.getInstance(this.context).requestQueue;
      this.adapter = new ProdukAdapter(this.menu, this.context, new SidompulProdukSelectHandler(this), 2);
      ViewInflater.setupRecyclerView(1, this.produkRecyclerView);
      this.produkRecyclerView.setAdapter(this.adapter);
      this.filterDialog = new b_2(this.context, getString(R.string.filter_kategori), this.checkedItems);
      // With products passed in, no network request is made; without them, the request below reads
      // menu, so the "menu" argument is then required.
      if (getArguments() != null && getArguments().containsKey("produks")) {
         this.initCheckItems();
         // The flat product list is grouped into sections by
         // SidompulProdukKategoriModel.getSection before it replaces the adapter's items.
         this.adapter.replaceItems(SidompulProdukKategoriModel.getSection(this.produkList));
         this.adapter.notifyItemRangeChanged(0, this.produkList.size());
      } else {
         new ProdukListRequest(this.nomor, this.menu.getOperators(), this.menu.getType(), this.menu.getProduk(), this.menu.getId(), this.context, this.api, new ResponseDispatcher(12, this), 10);
      }

      // A separate handler instance from the adapter's is used, both bound to this fragment.
      this.filterDialog.e = new SidompulProdukSelectHandler(this);
      this.filterCard.setOnClickListener(new ClickDispatcher(27, this));
      return view;
   }

   // Builds the category filter entries once from the loaded products
   public final void initCheckItems() {
      // Runs at most once per instance and does nothing while produkList is null. For example,
      // three loaded categories give three unchecked entries in list order.
      if (this.checkedItems == null && this.produkList != null) {
         this.checkedItems = new ArrayList();

         for (SidompulProdukKategoriModel produk : (ArrayList<SidompulProdukKategoriModel>)this.produkList) {
            this.checkedItems.add(new ItemCheckModel(false, produk.getNama()));
         }

         ((Activity)this.context).runOnUiThread(new UiActionRunnable(9, this));
      }

   }
}

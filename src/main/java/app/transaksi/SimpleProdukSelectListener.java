/*
 * Serves SimpleProdukFragment as both the product list's click listener and the filter dialog's
 * dismiss callback. A click pairs the chosen product with a Digipos operator and calls e() on a
 * new c0_2 built on the host activity. Dismissing the dialog reapplies the checked categories to
 * the adapter.
 */
package app.transaksi;

import app.adapters.ProdukAdapter;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;

import java.util.ArrayList;

import app.dialog.OnDismissCallback;
import items.ListItem;
import app.listeners.HistoryDataListener;
import listeners.SimpleProdukHost;

public final class SimpleProdukSelectListener implements HistoryDataListener, OnDismissCallback {

   public final SimpleProdukFragment fragment;

   public SimpleProdukSelectListener(SimpleProdukFragment fragment) {
      this.fragment = fragment;
   }

   /** onItemClick: the interface's name for onProdukSelected. */
   @Override
   public void onItemClick(ListItem model) {
       onProdukSelected(model);
   }

   public final void onProdukSelected(ListItem model) {
      SimpleProdukHost produkHost = this.fragment.hostListener;
      // The clicked item must carry a SimpleProdukModel, and the host must be a
      // TransaksiSimpleActivity, or these casts fail.
      SimpleProdukModel produk = (SimpleProdukModel)model.data;
      TransaksiSimpleActivity activity = (TransaksiSimpleActivity)produkHost;
      new c0_2(produk, OperatorModel.newDigiposOperator(activity), activity,
              new s1_2(activity, 28, produk)).e();
   }

   @Override
   public final void onDismiss() {
      SimpleProdukFragment fragment = this.fragment;
      ArrayList checkedItems = fragment.checkedItems;
      // Skipped while the filter entries are not built. Otherwise the adapter filters by the
      // checked entries with an empty search text.
      if (checkedItems != null) {
         ((ProdukAdapter)fragment.adapter).setFilteredList(fragment.checkedItems).filter("");
      }

   }
}

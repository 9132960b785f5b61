/*
 * Handles the three buttons of the collective result screen, chosen by the kind code fixed at
 * construction. Kind 0 passes the checked transactions to the owner's submit callback, or shows an
 * info dialog when none are checked. Kind 1 checks every transaction whose status maps to "Sukses"
 * and recomputes the owner's total from the product prices of the checked items. Any other kind
 * unchecks everything and zeroes the total. The listener reads and writes the owner fragment's
 * public adapter and total fields directly, and kind 1 and the default kind then post a
 * UiActionRunnable to the activity's UI thread.
 */
package app.transaksi;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import dialog.AlertDialog;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;

import java.util.ArrayList;

public final class KolektifClickListener2 implements View.OnClickListener
{
	public final int kind;
	public final KolektifResultFragment owner;
	
	public KolektifClickListener2(KolektifResultFragment a_owner, int a_kind)
	{
		this.kind = a_kind;
		this.owner = a_owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		int kind = this.kind;
		KolektifResultFragment owner = this.owner;
		switch (kind) {
			case 0:
				if (owner.adapter.getCheckedItems().size() == 0) {
					new AlertDialog(R.drawable.info_image, owner.context, "Tidak ada transaksi yang dipilih", "Mohon pilih transaksi yang akan dibayar");
				} else {
					owner.callback.submitSelected(owner.adapter.getCheckedItems());
				}
				return;
			case 1:
				var adapter0 = owner.adapter;
				// The adapter is created in the owner's onCreateView, so a click before that does
				// nothing.
				if (adapter0 != null) {
					for (KolektifTransaksiModel items0 : (ArrayList<KolektifTransaksiModel>) adapter0.items) {
						String status = items0.getStatus();
						try {
							// The status starts as the raw code; if the lookup throws, the raw
							// code is kept and compared against "Sukses" as is.
							status = (String) HistoryTransaksiModel.getStatusTransaksi().get(String.valueOf(items0.getStatus()));
						} catch (java.lang.Exception _ex) {
						}
						
						if (status.equals("Sukses")) {
							items0.setChecked(true);
							try {
								// The matching entry in selectedItems is flagged as well; if
								// indexOf returns -1, get throws, the error is logged, and only
								// the entry in items stays checked.
								var items1 = adapter0.selectedItems;
								var items2 = (KolektifTransaksiModel) items1.get(items1.indexOf(items0));
								items2.setChecked(true);
							} catch (Exception e) {
								Log.e("TransaksiKoeltkifListAdapter", "checkAll: ", e);
							}
						}
					}
					
					
					adapter0.notifyDataSetChanged();
					
					var items2 = owner.adapter.getCheckedItems();
					// The total is reset before summing, so pressing check-all twice does not
					// double it; for example, checked items priced 5000 and 7500 give 12500.
					owner.total = 0;
					for (KolektifTransaksiModel ktm : (ArrayList<KolektifTransaksiModel>) (items2)) {
						
						// Checked items without a product model add nothing to the total.
						if (ktm.getProductModel() != null) {
							int price = ktm.getProductModel().getHarga();
							owner.total += price;
						}
						
					}
					((Activity) owner.context).runOnUiThread(new UiActionRunnable(3, this));
				}
				return;
			default:
				var adapter1 = owner.adapter;
				if (adapter1 != null) {
					for (KolektifTransaksiModel items0 : (ArrayList<KolektifTransaksiModel>) adapter1.items) {
						items0.setChecked(false);
						try {
							var items1 = adapter1.selectedItems;
							((KolektifTransaksiModel) items1.get(items1.indexOf(items0))).setChecked(false);
							continue;
						} catch (java.lang.Exception e) {
							Log.e("TransaksiKoeltkifListAdapter", "uncheckAll: ", e);
						}
					}
					
					adapter1.notifyDataSetChanged();
					owner.total = 0;
					((Activity) owner.context).runOnUiThread(new UiActionRunnable(4, this));
				}
				return;
		}
	}
}

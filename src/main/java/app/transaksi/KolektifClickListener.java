/*
 * Handles the three buttons of the collective destination-selection screen, choosing its behaviour
 * from the mode given at construction: 0 checks every visible row, 1 unchecks every visible row,
 * and any other value starts the payment confirmation. Each click reads the adapter from the
 * fragment at that moment, so a click while the fragment's adapter is null does nothing. The two
 * check modes change both the filtered list and the matching entry in the full item list, then
 * redraw the whole list once.
 */
package app.transaksi;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;

import app.adapters.CheckTujuanAdapter;
import androidx.core.content.ContextCompat;
import dialog.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

public final class KolektifClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; the fragment wires 0, 1 and 2 to its check-all, clear and pay
     * buttons.
     */
    public final int mode;
    public final KolektifPilihTujuanFragment fragment;

    public KolektifClickListener(final KolektifPilihTujuanFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final CheckTujuanAdapter adapter2 = this.fragment.adapter;
                if (adapter2 != null) {
                    // Walks only the rows the current filter shows, so with a search active the
                    // hidden rows keep their checked state.
                    final Iterator<KolektifListNomorModel> iterator = ((ArrayList<KolektifListNomorModel>) adapter2.filteredItems).iterator();
                    while (iterator.hasNext()) {
                        final KolektifListNomorModel next = iterator.next();
                        next.setChecked(true);
                        // The same item is also marked in the full list, found by indexOf; a
                        // lookup that fails throws, is logged, and the loop goes on with the next
                        // item.
                        try {
                            final CheckTujuanAdapter checkTujuanAdapter = adapter2;
                            ((KolektifListNomorModel) checkTujuanAdapter.items.get(checkTujuanAdapter.items.indexOf(next))).setChecked(true);
                        }
                        catch (Exception ex) {
                            final String s = "TransaksiKolektifPilihTujuanListAdapter";
                            Log.e(s, "checkAll: ", ex);
                        }
                    }
                    // One full redraw after the loop covers every row that changed.
                    adapter2.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                final CheckTujuanAdapter adapter3 = this.fragment.adapter;
                if (adapter3 != null) {
                    final Iterator<KolektifListNomorModel> iterator2 = ((ArrayList<KolektifListNomorModel>) adapter3.filteredItems).iterator();
                    while (iterator2.hasNext()) {
                        final KolektifListNomorModel next2 = iterator2.next();
                        // Mirrors mode 0 with false, including the update of the full list and its
                        // logged failures.
                        next2.setChecked(false);
                        try {
                            final CheckTujuanAdapter checkTujuanAdapter2 = adapter3;
                            ((KolektifListNomorModel) checkTujuanAdapter2.items.get(checkTujuanAdapter2.items.indexOf(next2))).setChecked(false);
                        }
                        catch (Exception ex2) {
                            final String s2 = "TransaksiKolektifPilihTujuanListAdapter";
                            Log.e(s2, "uncheckAll: ", ex2);
                        }
                    }
                    adapter3.notifyDataSetChanged();
                }
                return;
            }
            default: {
                final CheckTujuanAdapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    // With nothing checked, a warning dialog asks for at least one number and
                    // nothing else happens.
                    if (adapter.getCheckedItems().size() > 0) {
                        final KolektifHost host = this.fragment.host;
                        final ArrayList<KolektifListNomorModel> checkedItems = this.fragment.adapter.getCheckedItems();
                        // The cast needs the fragment's host to be a NewTransaksiKolektif; count
                        // keeps the number of checked rows as text, so three checked rows give
                        // "3".
                        final NewTransaksiKolektif newTransaksiKolektif = (NewTransaksiKolektif) host;
                        newTransaksiKolektif.count = String.valueOf(checkedItems.size());
                        // The confirmation text names the product held by the activity.
                        new AlertDialog(newTransaksiKolektif, ContextCompat.getDrawable(newTransaksiKolektif, R.drawable.info_image), String.format("Lanjutkan transaksi produk %1$s pada list yang dipilih?", newTransaksiKolektif.product.getNamaproduk()), "Konfirmasi", new s1_2(newTransaksiKolektif, 12, checkedItems));
                    } else {
                        new AlertDialog(this.fragment.context, R.drawable.warning_image, R.string.tidak_ada_nomor, R.string.silahkan_pilih_minimal_1_nomor_tujuan);
                    }
                }
                return;
            }
        }
    }
}

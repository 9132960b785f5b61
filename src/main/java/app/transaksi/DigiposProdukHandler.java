/*
 * Serves an HvcProdukFragment2 as its item-click listener and as its filter dialog's dismiss
 * callback, working directly on that fragment's fields.
 */
package app.transaksi;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel;

import app.dialog.OnDismissCallback;
import items.ListItem;
import app.listeners.HistoryDataListener;

public final class DigiposProdukHandler implements HistoryDataListener, OnDismissCallback {
    public final HvcProdukFragment2 fragment;

    public DigiposProdukHandler(HvcProdukFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ListItem data) {
        DigiposProdukModel produk = (DigiposProdukModel) data.data;
        // A host that is not a TransaksiDigiposActivity makes this cast throw ClassCastException.
        TransaksiDigiposActivity activity = (TransaksiDigiposActivity) this.fragment.listener;
        new androidx.appcompat.widget.c0_2(produk, OperatorModel.newDigiposOperator(activity), activity,
                new s1_2(activity, 18, produk)).e();
    }

    @Override
    public final void onDismiss() {
        // checkedItems stays null until buildItemChecks has run with products, so an earlier
        // dismiss leaves the list unchanged.
        if(this.fragment.checkedItems != null){
            this.fragment.adapter.setFilteredList(this.fragment.checkedItems).filter("");
        }
    }
}

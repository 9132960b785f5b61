/*
 * Reacts to HvcProdukFragment events. A product click either fetches the product's details first
 * or submits the product at once, and dismissing the filter dialog reapplies the category filter.
 */
package app.transaksi;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;

import app.network.ApiRequest2;
import app.listeners.HistoryDataListener;
import listeners.HvcProdukHost;
import items.ListItem;
import callbacks.DetailCallback;
import app.dialog.OnDismissCallback;

public final class SidompulProdukSelectHandler implements HistoryDataListener, OnDismissCallback {
    public final HvcProdukFragment owner;

    public SidompulProdukSelectHandler(HvcProdukFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(ListItem item) {
        HvcProdukHost selectedCallback;
        selectedCallback = this.owner.hostListener;
        SidompulProdukModel produkModel = (SidompulProdukModel) item.data;

        // The fragment's hostListener must be a TransaksiSidompulActivity and item.data a
        // SidompulProdukModel, or these casts throw.
        TransaksiSidompulActivity activity = (TransaksiSidompulActivity) selectedCallback;
        boolean isKodeProduk = produkModel.getKodeproduk() != null;
        // A product with a kodeproduk gets a waiting dialog and a detail request whose
        // DetailCallback continues the flow; a product without one is submitted directly.
        if (isKodeProduk) {
            android.support.v4.media.b_2 dialog = new android.support.v4.media.b_2(R.drawable.ic_sand_clock, activity, "Mengambil Produk", "Mohon Tunggu, Sedang Mengambil Detail Produk...");
            new ApiRequest2(produkModel.getKodeproduk(), activity.kategoriMenu.getType(), activity.kategoriMenu.getId(), activity, activity.navigator, new DetailCallback(activity, dialog, produkModel, 21));
        } else {
            activity.submitSidompulProduct(produkModel);
        }

    }

    @Override
    public final void onDismiss() {
        HvcProdukFragment owner = this.owner;
        if (owner.checkedItems != null) {
            // Filtering with an empty query applies only the checked categories; nothing happens
            // while checkedItems is null.
            owner.adapter.getKategoriFilter(owner.checkedItems).filter("");
        }
    }
}

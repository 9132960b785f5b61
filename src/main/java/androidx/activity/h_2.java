package androidx.activity;

import app.callback.CetakCallback;
import app.callback.MultiActionCallback;
import app.callback.ProductSelectionCallback;
import app.transaksi.listeners.BaseTransactionActivity;

import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.EditProdukActivity;
import com.m23.mitrashb17.activity.MainActivity;

import java.util.ArrayList;

/**
 * UI-thread step of several screens; the kind given at construction picks it (kinds 21-29, they
 * must not change).
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object host;

    public h_2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
                // the struk arrived: draw the receipt
                ((CetakCallback) host).activity.renderStruk();
                return;
            case 22: {
                // a selling price was saved: reload the operator's (or the category's) products,
                // which carry the new price
                EditHargaProdukActivity activity = (EditHargaProdukActivity) ((ProductSelectionCallback) ((MultiActionCallback) host).owner).target;
                if (activity.operator != null) activity.loadOperator();
                else new app.network.ApiRequest(26, activity, activity.apiService, new MultiActionCallback(5, activity), activity.kategoriMenu.getProduk());
                return;
            }
            case 23: {
                // the category's product arrived: show it as the list
                EditHargaProdukActivity activity = (EditHargaProdukActivity) ((MultiActionCallback) host).owner;
                ArrayList items = new ArrayList();
                if (activity.product != null) {
                    items.add(activity.product);
                }
                activity.adapter.updateItems(items);
                return;
            }
            case 24:
                // a new operator is loading: empty the list until its products arrive
                ((EditHargaProdukActivity) host).adapter.updateItems(new ArrayList());
                return;
            case 25:
                // the category list was handed to the adapter: redraw it
                ((EditProdukActivity) ((MultiActionCallback) host).owner).produkAdapter.notifyDataSetChanged();
                return;
            case 26:
                // two seconds after the first back press: a new press asks again
                ((MainActivity) host).backPressedOnce = false;
                return;
            case 29: {
                // after back: forget the title of the screen that closed and show the one before
                BaseTransactionActivity activity = (BaseTransactionActivity) host;
                if (!activity.titles.isEmpty()) {
                    activity.titles.remove(activity.titles.size() - 1);
                }
                if (activity.toolbar != null && !activity.titles.isEmpty()) {
                    activity.toolbar.setTitle(activity.titles.get(activity.titles.size() - 1));
                }
                return;
            }
            default:
                return;
        }
    }
}

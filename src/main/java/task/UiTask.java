package task;

import base.BaseResponse;
import history.ui.RekapHistoryFragment;
import transaction.TransactionCallbacks;

import com.m23.mitrashb17.utils.CurrencyFormatter;

import org.json.JSONObject;

/**
 * A step that runs on the UI thread once a reply arrived; kind says which (owner is the reply's
 * listener, value the parsed reply):
 * <ul>
 * <li>12: the rekap page (TransactionCallbacks kind 4 of the Rekap tab's TransaksiListener): the
 * laba, pemasukan and modal boxes of RekapHistoryFragment show the reply's totals.</li>
 * </ul>
 */
public final class UiTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public UiTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                RekapHistoryFragment rekap = (RekapHistoryFragment) ((app.transaksi.listeners.TransaksiListener) ((TransactionCallbacks) owner).owner).target;
                JSONObject body = (JSONObject) ((BaseResponse) value).body;
                rekap.profitTotal.setText(CurrencyFormatter.format(rekap.context, body.optString("laba", "0")));
                rekap.sellPriceTotal.setText(CurrencyFormatter.format(rekap.context, body.optString("pemasukan", "0")));
                rekap.buyPriceTotal.setText(CurrencyFormatter.format(rekap.context, body.optString("modal", "0")));
                return;
            }
            default:
                return;
        }
    }
}

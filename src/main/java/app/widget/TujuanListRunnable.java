package app.widget;

import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;
import app.helper.NomorTujuanListener;

/**
 * UI-thread step after a saved number was deleted: the destination field's suggestion list
 * redraws.
 */
public final class TujuanListRunnable implements Runnable {
    public final NomorTujuanListener listener;
    public final int kind;

    public TujuanListRunnable(NomorTujuanListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        TujuanTransaksiEditText editText = (TujuanTransaksiEditText) listener.handler.view.binding.p;
        editText.adapter.notifyDataSetChanged();
    }
}

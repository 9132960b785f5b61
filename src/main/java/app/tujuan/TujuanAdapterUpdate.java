/*
 * Redraws the suggestion list of a destination-number field. run notifies an adapter, so it has to
 * run on the UI thread.
 */
package app.tujuan;

import app.transaksi.ResponseDispatcher;
import requests.SearchRequest;
import app.transaksi.UiActionRunnable;
import app.transaksi.listeners.ClickDispatcher;

import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

/**
 * UI-thread step after the saved numbers of a destination field changed: its suggestion list
 * redraws.
 */
public final class TujuanAdapterUpdate implements Runnable {
    public final ResponseDispatcher dispatcher;
    public final int kind;

    public TujuanAdapterUpdate(ResponseDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each link in the dispatcher, ClickDispatcher, UiActionRunnable, SearchRequest chain must
        // have that type, or the cast throws ClassCastException.
        ClickDispatcher clickDispatcher = (ClickDispatcher) dispatcher.target;
        ((TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).input).suggestionAdapter.notifyDataSetChanged();
    }
}

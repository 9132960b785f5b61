package app.helper;

import app.tujuan.NomorTujuanHandler;

/**
 * Listener of the saved-number sheet (the responseDispatcher of its ProductSearchTask); handler
 * leads to the destination field the numbers belong to.
 */
public final class NomorTujuanListener {
    public final NomorTujuanHandler handler;

    public NomorTujuanListener(NomorTujuanHandler handler) {
        this.handler = handler;
    }
}

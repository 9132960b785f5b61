package app.tujuan;

import app.helper.NomorTujuanView;

/**
 * Holder of the destination-number view (NomorTujuanView) a saved-number sheet belongs to.
 */
public final class NomorTujuanHandler {
    public final NomorTujuanView view;

    public NomorTujuanHandler(NomorTujuanView view) {
        this.view = view;
    }
}

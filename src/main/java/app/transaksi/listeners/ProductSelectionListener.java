package app.transaksi.listeners;

/**
 * Listener of ProductListAdapter as ProductSelectionCallback names it; the same contract as listeners.ProductListener.
 */
public interface ProductSelectionListener extends listeners.ProductListener {
}

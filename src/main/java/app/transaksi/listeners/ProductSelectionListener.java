package app.transaksi.listeners;

/**
 * Listener of ProductListAdapter as ProductSelectionCallback names it; the same contract as app.adapters.ProductListener.
 */
public interface ProductSelectionListener extends app.adapters.ProductListener {
}

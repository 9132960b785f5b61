package app.transaksi;

/**
 * Implemented by the activity hosting MultiProdukFragment.
 */
public interface ProductHost {
}

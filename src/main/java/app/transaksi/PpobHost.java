package app.transaksi;

/**
 * Implemented by the activity hosting NomorProdukFragment2 (TransaksiPpobCariProdukActivity).
 */
public interface PpobHost {
}

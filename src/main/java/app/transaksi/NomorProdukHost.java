package app.transaksi;

/**
 * Implemented by the activity hosting NomorProdukFragment3 (TransaksiElektrikFilterProdukActivity);
 * the fragment keeps it when its context implements it.
 */
public interface NomorProdukHost {
}

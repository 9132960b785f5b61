package app.transaksi;

/**
 * Implemented by the activity hosting TransaksiNominalFragment.
 */
public interface TransaksiNominalListener {
}

package app.transaksi;

/**
 * Implemented by the activity hosting TransaksiVoucherFragment (TransaksiVoucherActivity, through
 * FetchListener); the fragment keeps it when its context implements it.
 */
public interface VoucherListener {
}

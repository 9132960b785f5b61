package app.transaksi;

/**
 * Implemented by TransaksiVoucherActivity, the host of the voucher fragments.
 */
public interface FetchListener {
}

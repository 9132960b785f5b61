package app.transaksi;

/**
 * Implemented by the activity hosting SingleTransaksiFragment (NewTransaksiSingleProduk).
 */
public interface TransaksiHost {
}

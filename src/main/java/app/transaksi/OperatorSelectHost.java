package app.transaksi;

/**
 * Implemented by the activity hosting KolektifFragment (NewTransaksiKolektif).
 */
public interface OperatorSelectHost {
}

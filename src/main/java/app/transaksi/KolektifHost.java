package app.transaksi;

/**
 * Implemented by the activity hosting KolektifPilihTujuanFragment (NewTransaksiKolektif).
 */
public interface KolektifHost {
}

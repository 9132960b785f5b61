package transaksi;

/**
 * Implemented by the activity hosting RitaProdukFragment (TransaksiRitaActivity).
 */
public interface RitaProdukHost {
}

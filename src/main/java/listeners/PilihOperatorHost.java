package listeners;

/**
 * Implemented by the activity hosting PilihOperatorFragment or HvcProdukFragment2 (TransaksiPpobCariProdukActivity).
 */
public interface PilihOperatorHost {
}

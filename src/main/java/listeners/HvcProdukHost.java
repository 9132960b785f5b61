package listeners;

/**
 * Implemented by the activity hosting HvcProdukFragment (TransaksiSidompulActivity); the fragment keeps it when its context implements it.
 */
public interface HvcProdukHost {
}

package listeners;

/**
 * Implemented by the activity hosting MultiProdukFragment.
 */
public interface ProductHost {
}

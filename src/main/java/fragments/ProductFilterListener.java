package fragments;

/**
 * Implemented by TransaksiElektrikFilterProdukActivity, the host of the product filter screens.
 */
public interface ProductFilterListener {
}

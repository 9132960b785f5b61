package interfaces;

/**
 * Implemented by TransaksiOmniActivity, the host of the Omni product screens: told the package
 * whose "Beli" was tapped in a tab (ProductListFragment, OmniProdukAdapter).
 */
public interface ConfirmListener extends OmniProductListener {
}

package fragments;

/**
 * Implemented by TransaksiElektrikFilterProdukActivity, the host of the product filter screens;
 * NomorProdukFragment3 reads its host under the name NomorProdukHost.
 */
public interface ProductFilterListener extends app.transaksi.NomorProdukHost {
}

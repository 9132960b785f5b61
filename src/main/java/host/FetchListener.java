package host;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import app.transaksi.VoucherListener;

/**
 * Implemented by TransaksiVoucherActivity, the host of the voucher fragments: told the product
 * picked for the voucher, which the later payment uses.
 */
public interface FetchListener extends VoucherListener, interfaces.ProductSelectListener {
    void showProductDetail(ProductModel produk, OperatorModel operator);

    /** A product picked in ProductSelectFragment's list opens the voucher input for it. */
    @Override
    default void onSelected(ProductModel product, OperatorModel operator) {
        showProductDetail(product, operator);
    }
}

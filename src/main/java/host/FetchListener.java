package host;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import app.transaksi.VoucherListener;

/**
 * Implemented by TransaksiVoucherActivity, the host of the voucher fragments: told the product
 * picked for the voucher, which the later payment uses.
 */
public interface FetchListener extends VoucherListener {
    void showProductDetail(ProductModel produk, OperatorModel operator);
}

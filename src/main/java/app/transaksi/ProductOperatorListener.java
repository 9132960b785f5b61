/*
 * Callback for a host that receives a destination number together with the chosen product and its
 * operator.
 */
package app.transaksi;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

public interface ProductOperatorListener {
    void onProductOperatorSelected(String nomor, ProductModel product, OperatorModel operator);
}

package interfaces;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by TransaksiElektrikActivity: opens the product confirmation for a picked product
 * and its operator.
 */
public interface ProductOperatorChecker {
    void checkProductOperator(ProductModel produk, OperatorModel operator);
}

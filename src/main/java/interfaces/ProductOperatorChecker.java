package interfaces;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by TransaksiElektrikActivity: opens the product confirmation for a picked product
 * and its operator.
 */
public interface ProductOperatorChecker extends ProductSelectListener {
    void checkProductOperator(ProductModel produk, OperatorModel operator);

    /** A product picked in ProductSelectFragment's list opens the same confirmation. */
    @Override
    default void onSelected(ProductModel product, OperatorModel operator) {
        checkProductOperator(product, operator);
    }
}

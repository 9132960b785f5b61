package interfaces;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by TransaksiElektrikNominalActivity: opens the product confirmation for the entered
 * number, product and operator.
 */
public interface NominalPresenterHost {
    void checkProductOperator(String nomor, ProductModel produk, OperatorModel operator);
}

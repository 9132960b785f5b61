package listeners;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by the activity hosting NominalProdukFragment: told the destination message built
 * from the inputs, the product and its operator.
 */
public interface NominalHost {
    void submitTransaksi(String message, ProductModel product, OperatorModel operator);
}

package listeners;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Told which product of a ProductListAdapter was picked, with the operator it belongs to.
 */
public interface ProductListener {
    void onSelected(ProductModel product, OperatorModel operator);
}

package interfaces;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import app.listeners.TransaksiNominalListener;

/**
 * Implemented by TransaksiElektrikNominalActivity: opens the product confirmation for the entered
 * number, product and operator. TransaksiNominalFragment looks for its host as a
 * TransaksiNominalListener; submit hands the built destination over to checkProductOperator.
 */
public interface NominalPresenterHost extends TransaksiNominalListener {
    void checkProductOperator(String nomor, ProductModel produk, OperatorModel operator);

    @Override
    default void submit(String tujuan, ProductModel product, OperatorModel operator) {
        checkProductOperator(tujuan, product, operator);
    }
}

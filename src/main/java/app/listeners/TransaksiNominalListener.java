package app.listeners;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by the activity hosting TransaksiNominalFragment (NewTransaksiNominalActivity):
 * told the destination (number and amount in the product's input format), the product and its
 * operator once the fragment has checked the inputs. NominalProdukFragment, the form of the same
 * activity for types 42 and 43, reads its host as a NominalHost.
 */
public interface TransaksiNominalListener extends listeners.NominalHost {
    void submit(String tujuan, ProductModel product, OperatorModel operator);

    @Override
    default void submitTransaksi(String message, ProductModel product, OperatorModel operator) {
        submit(message, product, operator);
    }
}

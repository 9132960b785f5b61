package app.listeners;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Implemented by the activity hosting TransaksiNominalFragment (NewTransaksiNominalActivity):
 * told the destination (number and amount in the product's input format), the product and its
 * operator once the fragment has checked the inputs.
 */
public interface TransaksiNominalListener {
    void submit(String tujuan, ProductModel product, OperatorModel operator);
}

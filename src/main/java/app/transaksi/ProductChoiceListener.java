/*
 * Notified with the product the user picks from a list.
 */
package app.transaksi;

import com.m23.mitrashb17.models.objects.ProductModel;

public interface ProductChoiceListener {
   void onProductChosen(ProductModel product);
}

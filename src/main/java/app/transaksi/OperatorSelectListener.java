/*
 * Callback for a host that receives the destination number together with the chosen operator.
 */
package app.transaksi;

import com.m23.mitrashb17.models.objects.OperatorModel;

public interface OperatorSelectListener {
    void onOperatorSelected(String nomor, OperatorModel operator);

    /** Same as onOperatorSelected (TransaksiCallback calls it so). */
    default void onNomorOperatorSelected(String nomor, OperatorModel operator) {
        onOperatorSelected(nomor, operator);
    }
}

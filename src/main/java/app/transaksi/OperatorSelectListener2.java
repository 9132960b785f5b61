package app.transaksi;

import com.m23.mitrashb17.models.objects.OperatorModel;

/**
 * The host context implements this; OperatorPickerFragment keeps it as its listener.
 */
public interface OperatorSelectListener2 {
    void onOperatorSelected(OperatorModel operator);

    /** Same as onOperatorSelected (TransaksiCallback calls it so). */
    default void selectOperator(OperatorModel operator) {
        onOperatorSelected(operator);
    }
}

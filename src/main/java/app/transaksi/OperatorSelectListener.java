package app.transaksi;

import com.m23.mitrashb17.models.objects.OperatorModel;

/**
 * Callback for an operator chosen together with the destination number entered for it.
 */
public interface OperatorSelectListener {
    void onOperatorSelected(String nomor, OperatorModel operator);
}

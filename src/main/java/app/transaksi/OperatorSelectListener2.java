package app.transaksi;

import com.m23.mitrashb17.models.objects.OperatorModel;

/**
 * The host context implements this; OperatorPickerFragment keeps it as its listener.
 */
public interface OperatorSelectListener2 {
    void onOperatorSelected(OperatorModel operator);
}

/*
 * Handles clicks for a NomorFragment in a mode fixed at construction. Mode 0 checks the typed
 * destination number and passes it, with operators, to the fragment's NomorListener; any other
 * mode opens the fragment's contact picker. When isReady is set, the fragment's full operator list
 * is passed on; otherwise OperatorUtils.findByNomor first narrows that list for the number.
 */
package app.transaksi;

import android.text.Editable;
import android.view.View;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.OperatorUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final NomorFragment owner;

    public ButtonClickListener(NomorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NomorFragment owner = this.owner;
        switch (mode) {
            case 0:
                Editable text = owner.inputLayout.getEditText().getText();
                Objects.requireNonNull(text);
                // Text shorter than three characters makes the click do nothing.
                if (text.toString().length() >= 3) {
                    if (owner.isReady) {
                        NomorListener nomorListener = owner.listener;
                        if (nomorListener != null) {
                            nomorListener.onSelected(String.valueOf(owner.inputLayout.getEditText().getText()), owner.operatorList);
                        }
                    } else {
                        ArrayList matchedOperators = OperatorUtils.findByNomor(kotlinx.coroutines.internal.n_2.c(owner.inputLayout), owner.operatorList);
                        // No operator matched, so the listener is not called and an alert asks the
                        // user to check the number.
                        if (matchedOperators.size() == 0) {
                            new dialog.AlertDialog(R.drawable.alert_image, owner.context, "Operator Tidak Ada", "Maaf, Operator Untuk Nomor Tujuan Tidak Tersedia. Mohon Periksa Kembali Nomor Tujuan");
                        } else {
                            NomorListener nomorListener = owner.listener;
                            if (nomorListener != null) {
                                nomorListener.onSelected(String.valueOf(owner.inputLayout.getEditText().getText()), matchedOperators);
                            }
                        }
                    }
                }
                break;
            // Every mode but 0, such as 1, opens the contact picker.
            default:
                owner.contactPicker.pickContact();
        }

    }
}

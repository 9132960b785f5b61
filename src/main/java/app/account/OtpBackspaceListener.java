/*
 * Moves focus back through the OTP boxes on backspace: when the box at index is already empty, the
 * previous box is cleared and focused. The key is never consumed, so the field's normal delete
 * handling still runs.
 */
package app.account;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import account.OtpFragment;

public final class OtpBackspaceListener implements View.OnKeyListener {
    public final OtpFragment otpFields;
    public final int index;

    public OtpBackspaceListener(OtpFragment otpFields, int index) {
        this.otpFields = otpFields;
        this.index = index;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN, so each press is handled once and the key release is
        // ignored.
        if (keyEvent.getAction() != 0) return false;

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            ArrayList arrayList = this.otpFields.otpInputs;
            int index = this.index;
            if (((TextInputEditText) arrayList.get(index)).getText().toString().isEmpty()) {
                // The first box has no previous box to move to.
                if (index == 0) return false;
                ((TextInputEditText) this.otpFields.otpInputs.get(index - 1)).setText("");
                ((TextInputEditText) this.otpFields.otpInputs.get(index - 1)).requestFocus();
            }
        }
        return false;
    }
}

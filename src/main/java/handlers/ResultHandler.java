package handlers;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanIntentResult;
import app.screens.VoucherRangeFragment;

/**
 * Receives the barcode scanned for a voucher range (registered by VoucherRangeFragment with
 * kind 15) and writes it into the field the scan was started from: scanTarget 0 is the start
 * number, any other value the end number. A cancelled scan (no contents) changes nothing.
 */
public final class ResultHandler implements ActivityResultCallback<ScanIntentResult> {
    public final int kind;
    public final VoucherRangeFragment fragment;

    public ResultHandler(int kind, VoucherRangeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ScanIntentResult result) {
        if (result == null || result.getContents() == null) {
            return;
        }
        TextInputLayout target = fragment.scanTarget == 0 ? fragment.startInput : fragment.endInput;
        // The text watcher of the field copies the value into the view model.
        if (target != null && target.getEditText() != null) {
            target.getEditText().setText(result.getContents());
        }
    }
}

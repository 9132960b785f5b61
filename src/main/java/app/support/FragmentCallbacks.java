package app.support;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;
import app.transaksi.ProductSearchFragment;

/**
 * Receives a barcode scanned for a destination number (registered by ProductSearchFragment with
 * kind 17) and puts it into the fragment's number field. A cancelled scan changes nothing.
 */
public final class FragmentCallbacks implements ActivityResultCallback<ScanIntentResult> {
    public final int kind;
    public final ProductSearchFragment fragment;

    public FragmentCallbacks(int kind, ProductSearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ScanIntentResult result) {
        if (result == null || result.getContents() == null) {
            return;
        }
        if (fragment.inputLayout != null && fragment.inputLayout.getEditText() != null) {
            fragment.inputLayout.getEditText().setText(result.getContents());
        }
    }
}

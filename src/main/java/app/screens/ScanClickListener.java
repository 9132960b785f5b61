/*
 * Starts the barcode scanner for one of VoucherRangeFragment's two inputs. Kind 0 sets scanTarget
 * to 0 and any other kind sets it to 1. Both branches then launch the fragment's scanLauncher with
 * the beep off, a one-space prompt and CaptureActivity as the scan screen.
 */
package app.screens;

import android.view.View;

import com.m23.mitrashb17.activity.CaptureActivity;

import com.journeyapps.barcodescanner.ScanOptions;

// Listener untuk action open scanner untuk range voucher
public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final VoucherRangeFragment fragment;

    public ScanClickListener(VoucherRangeFragment voucherRangeFragment, int n) {
        this.kind = n;
        this.fragment = voucherRangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        VoucherRangeFragment fragment = this.fragment;
        switch (n) {
            default: {
                // scanTarget is written before launch, so the fragment has it set by the time the
                // scan result comes back to its registered handler.
                fragment.scanTarget = 1;
                ScanOptions opts = new ScanOptions();
                opts.addExtra("BEEP_ENABLED", Boolean.FALSE);
                opts.addExtra("PROMPT_MESSAGE", " ");
                opts.setCaptureActivity(CaptureActivity.class);
                fragment.scanLauncher.launch(opts);
                break;
            }
            case 0: {
                fragment.scanTarget = 0;
                ScanOptions opts = new ScanOptions();
                opts.addExtra("BEEP_ENABLED", Boolean.FALSE);
                opts.addExtra("PROMPT_MESSAGE", " ");
                opts.setCaptureActivity(CaptureActivity.class);
                fragment.scanLauncher.launch(opts);
                break;
            }
        }
    }
}

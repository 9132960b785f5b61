package callback;

import android.view.View;
import com.m23.mitrashb17.activity.BiometricSettingsActivity;

/**
 * Controls of BiometricSettingsActivity: 0 the toolbar back icon, 1 the "add fingerprint" card,
 * 2 the delete button of the status card. Adding and removing both ask the PIN first; afterwards
 * the matching card is shown.
 */
public final class BiometricClickListener implements View.OnClickListener, PinCallback {
    public final BiometricSettingsActivity activity;
    public final int kind;

    public BiometricClickListener(BiometricSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.showPinDialog(true, this);
                break;
            default:
                activity.showPinDialog(false, this);
                break;
        }
    }

    @Override
    public void onBiometricChanged(boolean enabled) {
        activity.biometricEnabled = enabled;
        if (enabled) activity.showFingerprintStatusCard();
        else activity.showAddFingerprintCard();
    }
}

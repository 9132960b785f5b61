package callback;

import android.support.v4.media.b_2;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.R;
import base.BaseResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import org.json.JSONObject;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import filter.FilterOption;
import dialog.AlertDialog;
import app.network.ApiRequest;
import listeners.ResponseListener;
import app.util.CommonUtils;
import interfaces.PaymentHost;
import com.m23.mitrashb17.activity.BiometricSettingsActivity;

/**
 * Receives the PIN typed in BiometricSettingsActivity's PIN dialog and registers (addMode) or
 * removes the fingerprint on the server with it (addBiometric / deleteBiometric). On success the
 * PIN is kept for fingerprint use, or dropped, and the callback shows the matching card.
 */
public final class BiometricPinListener implements PaymentHost, ResponseListener {
    public final BiometricSettingsActivity activity;
    public final boolean addMode;
    public final PinCallback callback;
    public String pin = "";
    public b_2 progress;

    public BiometricPinListener(BiometricSettingsActivity activity, boolean addMode, PinCallback callback) {
        this.activity = activity;
        this.addMode = addMode;
        this.callback = callback;
    }

    @Override
    public void onAuthenticated(FilterOption option) {
        try {
            // The fingerprint route hands over the unlocked cipher: the PIN the enrolment stored is
            // read back with it. A PIN that cannot be read stays empty and the server refuses it.
            pin = option.biometric ? AppPrefs.decryptPin(activity, (Cipher) option.cipher) : (String) option.pinCode;
        } catch (GeneralSecurityException | IOException e) {
            CommonUtils.logError(activity, "BiometricSettingsActivity getBiometric()", e);
        }
        progress = new b_2(R.drawable.main_logo_light_small, activity, "", "");
        // ApiRequest kind 5 removes the fingerprint; other kinds (3 here) add it.
        new ApiRequest(addMode ? 3 : 5, activity, activity.session, this, pin);
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        activity.runOnUiThread(() -> progress.a());
        try {
            BaseResponse response = new BaseResponse(jsonObject, activity);
            if ((Boolean) response.success) {
                if (addMode) {
                    AppPrefs.savePin(activity, pin);
                } else {
                    AppPrefs.getSecurePreferences(activity).edit()
                            .remove(AppPrefs.getPreferenceKey(activity, R.string.biometric_key)).apply();
                }
                activity.runOnUiThread(() -> callback.onBiometricChanged(addMode));
                new AlertDialog(R.drawable.check_image, activity, activity.getString(R.string.berhasil), (String) response.message);
            } else {
                new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.gagal), (String) response.message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CommonUtils.reportError(activity, "BiometricSettingsActivity setBiometric()", e);
            new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        activity.runOnUiThread(() -> progress.a());
        return Boolean.FALSE;
    }
}

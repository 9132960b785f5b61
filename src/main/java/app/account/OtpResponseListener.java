/*
 * Turns the server's reply to the one-time-code login into stored session state and the next UI
 * step. The progress dialog is closed on the UI thread first. The reply is then parsed into an
 * AuthResponse, and the outcome is posted to the UI thread through LoginResponseRunnable. A parse
 * or storage failure is recorded in Crashlytics and shown as a generic error in the fragment's
 * error text.
 */
package app.account;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.o0_2;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.responses.AuthResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import org.json.JSONObject;

import app.callback.LoginResponseRunnable;
import listeners.ResponseListener;
import holder.ActivityHolder;
import account.OtpFragment;

/**
 * Reply of loginOtp. A good OTP stores the session (token, key seed, user) and lets
 * LoginResponseRunnable action 0 move on; a wrong one goes to its other action, which shows the
 * tries left or, at none, restarts the login.
 */
public final class OtpResponseListener implements ResponseListener {
    public final OtpFragment fragment;
    public final b_2 progress;

    public OtpResponseListener(OtpFragment fragment, b_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The cast means this listener only works for an OtpFragment whose activity is a
        // LoginActivity.
        LoginActivity activity = (LoginActivity) fragment.activity;
        activity.runOnUiThread(() -> progress.a());
        try {
            AuthResponse auth = new AuthResponse(jsonObject, activity);
            o0_2 holder = new o0_2(30, new ActivityHolder(activity));
            if ((Boolean) auth.success) {
                // Token, user data with its key, and public key are all stored before the App's
                // user is set and action 0 runs, so the next step sees a complete session.
                AppPrefs.setToken(activity.getApplicationContext(), auth.auth);
                AppPrefs.setUserData(activity.getApplicationContext(), auth.authKey, auth.user);
                AppPrefs.setPublicKey(activity.getApplicationContext(), auth.publicKey);
                ((App) activity.getApplicationContext()).user = auth.user;
                activity.runOnUiThread(new LoginResponseRunnable(holder, auth, 0));
            } else {
                activity.runOnUiThread(new LoginResponseRunnable(holder, auth, 1));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            activity.runOnUiThread(() -> fragment.errorText.setText(fragment.getString(R.string.terjadi_kesalahan)));
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // On a network error only the progress dialog closes; no message is shown from here.
        fragment.activity.runOnUiThread(() -> progress.a());
        return Boolean.FALSE;
    }
}

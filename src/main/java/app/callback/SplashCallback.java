package app.callback;

import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.Splash;
import com.m23.mitrashb17.models.responses.GenericResponse;
import com.m23.mitrashb17.models.responses.SettingsResponse;
import com.m23.mitrashb17.utils.AppPrefs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

import app.dialog.DialogActionListener;
import listeners.ResponseListener;

/**
 * Splash callbacks, picked by kind: 0 is the "server gagal" dialog (its button sends the missing
 * requests again), 2 the getUser reply, 3 the getSettings reply. Each reply sets its flag on the
 * Splash and then lets Splash.openMainIfReady decide whether MainActivity can open.
 */
public final class SplashCallback implements ResponseListener, DialogActionListener {
    public final Splash splash;
    public final String appId;
    public final int kind;

    public SplashCallback(Splash splash, String appId, int kind) {
        this.splash = splash;
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (kind) {
            case 2:
                try {
                    // A failed getUser still counts: the app then starts as a guest (result null).
                    splash.userResponse = new GenericResponse(jsonObject, splash, 3);
                    splash.userReady = Boolean.TRUE;
                    splash.runOnUiThread(() -> Splash.openMainIfReady(splash));
                } catch (Exception e) {
                    // An unreadable reply is treated like an unreachable server.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    splash.runOnUiThread(() -> Splash.showServerError(splash, appId));
                }
                break;
            default:
                try {
                    SettingsResponse response = new SettingsResponse(jsonObject, splash);
                    // The colours are stored only when both came back, as HomeCallback does.
                    if ((Boolean) response.success && response.primaryValue != null && response.secondaryValue != null) {
                        SharedPreferences.Editor edit = AppPrefs.getPrefs(splash).edit();
                        edit.putString(AppPrefs.getString(splash, R.string.primarycolor_key), response.primaryValue);
                        edit.putString(AppPrefs.getString(splash, R.string.secondarycolor_key), response.secondaryValue);
                        edit.apply();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                splash.tokenReady = Boolean.TRUE;
                splash.runOnUiThread(() -> Splash.openMainIfReady(splash));
                break;
        }
    }

    /**
     * A request that cannot reach the server shows the retry dialog.
     */
    @Override
    public Boolean onError(VolleyError error) {
        splash.runOnUiThread(() -> Splash.showServerError(splash, appId));
        return Boolean.FALSE;
    }

    /**
     * "Coba lagi": sends again only what has not answered yet.
     */
    @Override
    public void onConfirm() {
        if (!splash.tokenReady) Splash.requestWithRetry(splash, appId);
        if (!splash.userReady) Splash.requestSession(splash, appId);
    }

    @Override
    public void onCancel() {
        splash.finish();
    }
}

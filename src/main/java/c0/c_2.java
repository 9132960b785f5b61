package c0;

import android.app.Activity;
import android.content.Intent;

import dialog.AlertDialog;
import listeners.ResponseListener;
import app.callback.TopupCallback;
import app.network.ApiRequest2;
import app.util.CommonUtils;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.PaymentDetailActivity;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.responses.SettingsResponse;

import org.json.JSONObject;

/**
 * Listener of a request sent with a progress dialog; the kind picks the screen. Kind 5: the login
 * number/PIN check of LoginActivity, a success opens the OTP step with the token and the centre
 * number. Kind 6: the deposit ticket of TopupActivity (type is the payment method), a success
 * reloads the ticket list and shows the transfer instructions, or for a gateway method its payment.
 * Every path closes the progress dialog first.
 */
public final class c_2 implements ResponseListener {
    public final Activity host;
    public final android.support.v4.media.b_2 progress;
    public final int type;
    public final int kind;

    public c_2(Activity host, android.support.v4.media.b_2 progress, int type, int kind) {
        this.host = host;
        this.progress = progress;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Boolean onError(VolleyError error) {
        progress.a();
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject response) {
        progress.a();
        try {
            switch (kind) {
                case 5: {
                    LoginActivity activity = (LoginActivity) host;
                    SettingsResponse result = new SettingsResponse(response, activity, 1);
                    if ((Boolean) result.success) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showOtp(result.primaryValue, result.secondaryValue, type);
                            }
                        });
                    } else {
                        new AlertDialog(R.drawable.alert_image, activity, "Gagal", (String) result.message);
                    }
                    return;
                }
                default: {
                    TopupActivity activity = (TopupActivity) host;
                    SettingsResponse result = new SettingsResponse(response, activity, 2);
                    if ((Boolean) result.success) {
                        // The ticket list takes the new ticket.
                        new ApiRequest2(activity, activity.session, new TopupCallback(activity), 14);
                        if (type != -1) {
                            // A gateway method: its payment opens, as a purchase paid through it does.
                            Intent intent = new Intent(activity, PaymentDetailActivity.class);
                            intent.putExtra("paymentid", ((JSONObject) result.body).getJSONObject("data").getString("paymentid"));
                            activity.runOnUiThread(() -> activity.startActivity(intent));
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showPaymentMessage((String) result.message, result.primaryValue, result.secondaryValue);
                            }
                        });
                    } else {
                        new AlertDialog(R.drawable.alert_image, activity, "Gagal", (String) result.message);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            CommonUtils.reportError(host, kind == 5 ? "LoginActivity LoginNomorRequest()" : "TopupActivity TiketDepositRequest()", e);
            new AlertDialog(R.drawable.alert_image, host, host.getString(R.string.terjadi_kesalahan), host.getString(R.string.request_exception));
        }
    }
}

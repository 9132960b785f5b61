package transfer;

import filter.FilterOption;

import android.content.Intent;
import android.support.v4.media.b_2;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.CetakActivity;
import com.m23.mitrashb17.activity.TransferSaldoActivity;
import com.m23.mitrashb17.models.objects.StrukModel;
import com.m23.mitrashb17.models.responses.GenericResponse;

import org.json.JSONObject;

import dialog.AlertDialog;
import app.dialog.DialogActionListener;
import listeners.ResponseListener;

/**
 * Reply of transferSaldo. Success shows the server's message; its OK opens the transfer's receipt
 * (the reply's data, a StrukModel) and closes the screen. Code 19
 * means the server wants a confirmation first (for example the same transfer again): its message
 * is asked, and "OK" sends the same transfer once more with force_transfer 1. Any other failure
 * shows the message.
 */
public final class TransferCallback implements ResponseListener, DialogActionListener {
    public final TransferSaldoActivity activity;
    public final b_2 info;
    public final String nominal;
    public final String id;
    public final FilterOption pin;
    public boolean done = false;
    public StrukModel struk;

    public TransferCallback(TransferSaldoActivity activity, b_2 info, String nominal, String id, FilterOption pin) {
        this.activity = activity;
        this.info = info;
        this.nominal = nominal;
        this.id = id;
        this.pin = pin;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        activity.runOnUiThread(() -> info.a());
        try {
            GenericResponse response = new GenericResponse(jsonObject, activity, 2);
            String message = (String) response.message;
            if ((Boolean) response.success && response.code != 19) {
                done = true;
                struk = (StrukModel) response.result;
                new AlertDialog(activity, R.drawable.check_image, activity.getString(R.string.berhasil), message, this);
            } else if (response.code == 19) {
                new AlertDialog(activity, R.drawable.warning_image, activity.getString(R.string.konfirmasi), message, this);
            } else {
                new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.gagal), message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        activity.runOnUiThread(() -> info.a());
        return Boolean.FALSE;
    }

    @Override
    public void onConfirm() {
        if (done) {
            // the receipt's columns travel beside it, as CetakActivity reads them
            activity.startActivity(new Intent(activity, CetakActivity.class)
                    .putExtra("transfer_struk", struk).putExtra("transfer_struk_cols", struk.getColumns()));
            activity.finish();
        } else activity.startTransfer(id, nominal, pin, 1);
    }

    @Override
    public void onCancel() {
        if (done) activity.finish();
    }
}

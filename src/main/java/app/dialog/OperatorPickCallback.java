/*
 * Serves OperatorPickerDialog both as the adapter's selection listener and as the listener for the
 * operator-list request. A selection forwards the operator and the dialog's current preloaded list
 * to the pick listener, then dismisses the sheet. A reply is parsed into an OperatorsResponse and
 * posted to the UI thread as WorkRunnable 4 when it succeeds.
 */
package app.dialog;

import dialog.AlertDialog;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.responses.OperatorsResponse;

import app.adapters.OperatorSelectListener;
import listeners.ResponseListener;
import app.util.CommonUtils;

import org.json.JSONObject;

public final class OperatorPickCallback implements OperatorSelectListener, ResponseListener {
    public final OperatorPickerDialog dialog;

    public OperatorPickCallback(OperatorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOperatorSelected(OperatorModel operator) {
        dialog.pickListener.onOperatorPicked(operator, dialog.preloadedOperators);
        dialog.dismiss();
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            OperatorsResponse listResponse = new OperatorsResponse(response, dialog.context);
            // The list is stored before the success check, so even a failed reply replaces
            // preloadedOperators.
            dialog.preloadedOperators = listResponse.operatorList;
            if ((Boolean) listResponse.success) {
                ((Activity) dialog.context).runOnUiThread(new WorkRunnable(this, 4, listResponse));
            }
        } catch (Exception e) {
            // Parse and cast failures are reported and shown as an error alert instead of
            // propagating to the request queue.
            CommonUtils.reportException(dialog.context, "PilihOperatorDialog GetOperatorsRequest()", e);
            new AlertDialog(dialog.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {return false;}
}

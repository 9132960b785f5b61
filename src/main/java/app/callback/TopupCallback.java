/*
 * Turns the getTikets reply into the ticket list of TopupActivity. It reads the reply's body as an
 * object, takes its "data" array and maps it with Gson to deposit ticket models. Whatever came
 * out, even nothing, then replaces the adapter's items on the UI thread.
 */
package app.callback;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.objects.TiketDepositModel;
import base.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import listeners.ResponseListener;

/**
 * Reply of getTikets for TopupActivity: the deposit tickets go into the ticket list. It is also
 * the ticket adapter's callback, which only needs the activity it carries.
 */
public final class TopupCallback implements ResponseListener {
    public final TopupActivity activity;

    public TopupCallback(TopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The list is created before parsing, so a failed or unsuccessful reply still yields an
        // empty list, and that clears the tickets shown.
        ArrayList tickets = new ArrayList();
        try {
            BaseResponse response = new BaseResponse(jsonObject, activity);
            // A body that is not a JSON object makes the cast throw, which is recorded and leaves
            // the list empty.
            JSONArray data = ((JSONObject) response.body).optJSONArray("data");
            if ((Boolean) response.success && data != null) {
                tickets.addAll(Arrays.asList(new Gson().fromJson(data.toString(), TiketDepositModel[].class)));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // This runs in every case, so the adapter always reflects the latest reply.
        activity.runOnUiThread(() -> {
            activity.ticketAdapter.setItems(tickets);
            activity.ticketAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public Boolean onError(VolleyError error) {
        // A network error leaves the shown tickets unchanged.
        return Boolean.FALSE;
    }
}

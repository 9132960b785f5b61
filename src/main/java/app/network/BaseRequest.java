/*
 * Builds and queues a Volley POST for one API command. Subclass constructors set encrypted,
 * timeoutMs and maxRetries first, then call send. send wraps the parameters as {command, data},
 * optionally replaces that object with an encrypted r1 envelope, and adds a JsonResponseRequest to
 * the queue with RequestHolder callbacks.
 */
package app.network;

import listeners.ResponseListener;

import crash.CrashReporter;
import android.content.Context;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.Tools;

import dialog.AlertDialog;
import app.util.CommonUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;


import org.json.JSONException;
import org.json.JSONObject;


public abstract class BaseRequest {
    public final Context context;
    /**
     * Read only by send, so it must be set before send is called.
     */
    public Boolean encrypted = Boolean.FALSE;
    /**
     * Sent by JsonResponseRequest.getHeaders as the retry23 header.
     */
    public String retryTag = "1";
    /**
     * With Volley's default backoff multiplier of 1, each retry adds the current timeout to
     * itself, so 2500 ms becomes 5000 ms on the single allowed retry.
     */
    public int timeoutMs = 2500;
    public int maxRetries = 1;

    public BaseRequest(Context context) {
        this.context = context;
    }

    public final void send(String command, HashMap params, RequestQueue queue, ResponseListener listener) {
        Context context = this.context;
        String base = new Tools().getbase();

        JSONObject object = new JSONObject();
        // Values are copied one entry per key; a put that throws drops only that entry.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            try {
                object.put((String) entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }

        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put("command", command);
            wrapper.put("data", object);
        } catch (JSONException e) {
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Encrypted requests send only the encrypted body under "r1"
        if (encrypted) {
            String payload;
            try {
                // The whole {command, data} text is encrypted, so the server sees the command name
                // only after decryption.
                byte[] key = CommonUtils.getKeyBytes(context);
                payload = CommonUtils.encrypt(wrapper.toString(), key);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                CommonUtils.logError(context, "BaseRequest Kesahalan Saat Autentikasi()", e);
                new AlertDialog(R.drawable.alert_image, context, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                payload = "";
            }
            wrapper = new JSONObject();
            try {
                wrapper.put("r1", payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Two RequestHolder instances serve as success and error listeners; JsonResponseRequest
        // delivers the parsed body itself.
        Request request = new JsonResponseRequest(this, base.toString(), wrapper, listener,
                new RequestHolder(this, listener),
                new RequestHolder(this, listener));
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding to the queue starts the request, so no field changes after this point affect it.
        queue.add(request);
    }
}

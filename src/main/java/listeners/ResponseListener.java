package listeners;

import app.network.*;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Listener of every API request: JsonResponseRequest hands it the decoded JSON body, and
 * RequestHolder hands it the Volley error when the request fails.
 */
public interface ResponseListener {
    void onResponse(JSONObject response);

    Boolean onError(VolleyError error);
}

package app.network;

import listeners.ResponseListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Pairs a request with its listener. JsonResponseRequest receives one holder for success and one
 * for error.
 * The parsed body already went to the listener in parseNetworkResponse, so a success needs
 * nothing more; an error is handed to the listener's onError.
 */
public final class RequestHolder implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final BaseRequest request;
    public final ResponseListener listener;


    public RequestHolder(BaseRequest request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}

/*
 * POSTs the JSON body built by BaseRequest.send and handles the reply itself. Headers come from
 * the stored token and BaseRequest.retryTag. While parsing, the body is given the response headers
 * under "headers" and is then handed to the ResponseListener. A failure during parsing, including
 * one thrown by that listener, becomes a ParseError, which Volley passes to the RequestHolder
 * error callback and so to the listener's onError.
 */
package app.network;

import listeners.ResponseListener;

import android.app.Activity;

import app.transaksi.UiActionRunnable;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import crash.CrashReporter;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import app.util.CommonUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonResponseRequest extends JsonObjectRequest {
    public final BaseRequest request;
    public final ResponseListener listener;

    /**
     * Both holders are given to the parent constructor, which registers them as the success and
     * error listeners.
     */
    public JsonResponseRequest(BaseRequest request, String url, JSONObject body, ResponseListener listener, RequestHolder successHolder, RequestHolder errorHolder) {
        super(Method.POST, url, body, successHolder, errorHolder);
        this.request = request;
        this.listener = listener;
    }

    /**
     * auth-23 carries the stored token encrypted with the Tools key, and is empty when the token
     * is null or empty. retry23 echoes BaseRequest.retryTag, which is "1" unless it has been
     * changed.
     * Both go as HTTP headers (a JSON request sends no form params).
     */
    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        BaseRequest req = request;
        try {
            String token = AppPrefs.getToken(req.context);
            String auth = token == null || token.equals("") || token.isEmpty() || token.replace(" ", "").equals(" ")
                    ? ""
                    : CommonUtils.encrypt(token, new Tools().getKey().getBytes(StandardCharsets.UTF_8));
            HashMap params = new HashMap<>();
            params.put("auth-23", auth);
            params.put("retry23", req.retryTag);
            return params;
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            ((Activity) req.context).runOnUiThread(new UiActionRunnable(11, this));
            throw new AuthFailureError();
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        Exception exception;
        l1: {
            byte[] data;
            try {
                data = response.data;
            } catch (Exception e1) {
                exception = e1;
                break l1;
            }
            Map headers = response.headers;
            try {
                // Falls back to utf-8 when the Content-Type header names no charset.
                String charset = HttpHeaderParser.parseCharset(headers, "utf-8");
                String text = new String(data, charset);
                JSONObject object = new JSONObject(text);
                if (headers != null) {
                    // Merging the response headers under the key "headers" overwrites any body
                    // field with that name.
                    object.put("headers", new JSONObject(headers));
                }
                ResponseListener responseListener = listener;
                if (responseListener != null) {
                    // Called during parsing, which Volley runs off the main thread, and before the
                    // success result is delivered; RequestHolder.onResponse therefore does
                    // nothing.
                    responseListener.onResponse(object);
                }
                // The cache entry comes from the response's cache headers and is returned with the
                // body.
                Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(object, entry);
            } catch (Exception e1) {
                exception = e1;
            }
        }
        // Reached when reading the body, decoding the text, building the JSON or running the
        // listener throws, for example on a non-JSON reply.
        CrashReporter.getInstance().recordException(exception);
        ParseError parseError = new ParseError(exception);
        return Response.error(parseError);
    }
}

/*
 * Completes the OTP login once the Firebase token task ends. Either callback adds the stored key
 * and a firebasetoken value to the shared params map, marks the owning ApiRequest2 encrypted, and
 * calls its send for loginOtp with the queue and listener captured at construction.
 */
package app.network;

import listeners.ResponseListener;

import java.util.HashMap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;


import com.android.volley.RequestQueue;

public final class LoginTokenListener implements OnFailureListener, OnSuccessListener<String> {
    public final RequestQueue callback;
    /**
     * ApiRequest2 fills this with the encoded keystore public key, and both callbacks send it
     * under key, not firebasetoken.
     */
    public final String firebaseToken;
    public final ApiRequest2 request;
    public final HashMap<String, String> params;
    public final ResponseListener responseListener;

    public LoginTokenListener(ApiRequest2 request, HashMap<String, String> params, String firebaseToken, RequestQueue alertDialog, ResponseListener responseListener) {
        this.request = request;
        this.params = params;
        this.firebaseToken = firebaseToken;
        this.callback = alertDialog;
        this.responseListener = responseListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        String key = this.firebaseToken;
        HashMap<String, String> hashMap = this.params;
        hashMap.put("key", key);
        hashMap.put("firebasetoken", "");
        this.request.encrypted = Boolean.TRUE;
        this.request.send("loginOtp", hashMap, this.callback, this.responseListener);
    }

    @Override
    public final void onSuccess(String obj) {
        this.request.encrypted = Boolean.TRUE;
        String key = this.firebaseToken;
        HashMap<String, String> hashMap = this.params;
        hashMap.put("key", key);
        hashMap.put("firebasetoken", obj);
        this.request.send("loginOtp", hashMap, this.callback, this.responseListener);
    }
}

/*
 * Pulls a single string out of a reply after the base class has parsed the envelope, with the
 * variant argument choosing the key and how strictly it is read. Each variant differs in whether
 * it checks success and where it looks. Variants 0 and 3 let a JSONException escape, 1 and 2
 * swallow failures, and 4 reads the top level of body rather than data.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseResponse;

public final class StringDataResponse extends BaseResponse {

    /**
     * Stays null when the chosen key is absent, the reply failed, or a tolerant variant hit an
     * error.
     */
    public String value;

    public StringDataResponse(JSONObject object, Context context, int variant) throws
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        super(object, context);
        // variant selects which string of the response is read
        switch (variant) {
            // Also covers 0 and any number not listed, for example 7, all reading data.token; a
            // successful reply without that key throws JSONException.
            default:
                if ((boolean) success) {
                    value = ((JSONObject) body).getJSONObject("data").getString("token");
                }
                break;
            case 1:
                try {
                    // Checks for a null data first, so a success with "data": null leaves value
                    // null without recording anything.
                    if ((boolean) success && !((JSONObject) body).isNull("data")) {
                        value = ((JSONObject) body).getJSONObject("data").getString("payment_code");
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            case 2:
                try {
                    if ((boolean) success) {
                        value = ((JSONObject) body).getJSONObject("data").getString("runningtext");
                    }
                } catch (Exception ignored) {}
                break;
            case 3:
                // Runs without checking success, and getJSONObject throws if data is missing.
                // getString also accepts a numeric jumlah and returns its text, so 5000 becomes
                // "5000".
                if (((JSONObject) body).getJSONObject("data").has("jumlah")) {
                    value = ((JSONObject) body).getJSONObject("data").getString("jumlah");
                }
                break;
            case 4:
                // Looks at the top level of body, not inside data.
                if (((JSONObject) body).has("tujuan")) {
                    value = ((JSONObject) body).getString("tujuan");
                }
                break;
        }
    }
}

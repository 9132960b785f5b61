/*
 * Wraps a reply whose only content is the common envelope, with nothing read beyond what
 * BaseResponse parses. The protected constructor passes a null JSON object and a null context
 * straight to the base constructor. What that leaves in the fields depends on BaseResponse.
 */
package com.m23.mitrashb17.models.responses;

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

public final class EmptyResponse extends BaseResponse {

    protected EmptyResponse() throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        // The casts pick the (JSONObject, Context) overload of the base constructor, since a bare
        // null would not tell the overloads apart.
        super((JSONObject) null, (Context) null);
    }

    /**
     * A reply whose only content is the envelope (success and message).
     */
    public EmptyResponse(JSONObject jsonObject, Context context) throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        super(jsonObject, context);
    }

}

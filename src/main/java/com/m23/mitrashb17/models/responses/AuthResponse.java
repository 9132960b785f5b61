/*
 * Parses the login reply for LoginActivity, with all work done once in the constructor after the
 * base class has filled in success and body. On success it decrypts the auth token and key seed
 * with the device keystore and reads the server public key and the registration flag. It then maps
 * the optional user object with Gson. On failure it only reads how many tries remain.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.models.objects.UserModel;

import app.util.CommonUtils;

import java.io.IOException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import base.BaseResponse;

public final class AuthResponse extends BaseResponse {

    /**
     * Stays null when the reply failed, when it has no user object, or when Gson could not map it.
     */
    public UserModel user;
    public String auth;
    public String authKey;
    /**
     * Boxed Boolean, so it stays null on the failure branch instead of defaulting to false.
     */
    public Boolean registered;
    /**
     * Set only on the failure branch and left at 0 after a successful login.
     */
    public int tries;
    /**
     * The server's RSA public key (hex of its X.509 bytes) for the PIN fields.
     */
    public String publicKey;

    public AuthResponse(JSONObject object, LoginActivity activity) throws
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
                      JSONException, IOException, UnrecoverableEntryException {
        super(object, activity);
        // Unboxes the base class's success flag to choose between the login branch and the tries
        // branch.
        boolean status = (boolean) success;
        if (status) {
            JSONObject data = ((JSONObject) body).getJSONObject("data");
            data.getString("hp");
            // The token and the key seed come encrypted to the device key sent with the request.
            auth = CommonUtils.decryptRsaWithKeystore(activity, data.getString("auth"));
            authKey = CommonUtils.decryptRsaWithKeystore(activity, data.getString("authkey"));
            // optString gives "" when publickey is absent, so callers get an empty string rather
            // than null or an exception.
            publicKey = data.optString("publickey", "");
            registered = data.getBoolean("registered");
            // A bad user object is recorded and leaves user null, so the token and key already
            // decrypted above are kept.
            if (data.has("user")) {
                try {
                    String userJson = data.getJSONObject("user").toString();
                    Gson gson = new Gson();
                    user = (UserModel) gson.fromJson(userJson, UserModel.class);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        } else {
            try {
                // Falls back to 0 if data or try is missing or not an int.
                tries = ((JSONObject) this.body).getJSONObject("data").getInt("try");
            } catch (Exception eckk) {
                tries = 0;
            }
        }
    }

    @Override
    public final String getAuthKey() {
        return null;
    }
}

/*
 * Reads two setting strings whose meaning depends on the call. The colour form keeps the first
 * seven characters of the primary and secondary colours; it is used by the default branch and by
 * the Splash constructor. Type 1 yields a token and an optional nomorcenter value. Type 2 yields
 * jumlah and idtiket when present.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import com.m23.mitrashb17.activity.Splash;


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

public final class SettingsResponse extends base.BaseResponse {
	public String primaryValue, secondaryValue;

	public SettingsResponse(JSONObject jsonObject, Context context, int type) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		switch (type) {
			default:
				try {
					if ((boolean) success) {
						JSONObject jsonObject2 = ((JSONObject) body).getJSONObject("data");
						primaryValue = jsonObject2.getString("primarycolor");
						// A colour such as "#1A2B3CFF" is cut to "#1A2B3C". A value shorter than
						// seven characters makes substring throw; the exception is reported, and
						// the fields keep what was assigned before it.
						primaryValue = primaryValue.substring(0, 7);
						secondaryValue = jsonObject2.getString("secondarycolor");
						secondaryValue = secondaryValue.substring(0, 7);
					}
				} catch (Exception e) {
					CrashReporter.getInstance().recordException(e);
				}
				break;
			case 1:
				// Types 1 and 2 have no catch, so a missing data object, or in type 1 a missing
				// token, throws JSONException to the caller. Without nomorcenter, secondaryValue
				// stays null.
				if ((boolean) success) {
					JSONObject jsonObject2 = ((JSONObject) body).getJSONObject("data");
					primaryValue = jsonObject2.getString("token");
					if (jsonObject2.has("nomorcenter")) {
						secondaryValue = jsonObject2.getString("nomorcenter");
					}
				}
				break;
			case 2:
				// Type 2 does not check success; it needs only a data object, and it sets each
				// field only when its key exists.
				if (((JSONObject) body).getJSONObject("data").has("jumlah")) {
					primaryValue = ((JSONObject) body).getJSONObject("data").getString("jumlah");
				}
				if (((JSONObject) body).getJSONObject("data").has("idtiket")) {
					secondaryValue = ((JSONObject) body).getJSONObject("data").getString("idtiket");
				}
				break;
		}
	}

	/**
	 * Overload resolution picks this constructor when the context is a Splash and no type is
	 * passed; it repeats the default colour branch.
	 */
	public SettingsResponse(JSONObject jsonObject, Splash context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		try {
			if ((boolean) success) {
				JSONObject jsonObject2 = ((JSONObject) body).getJSONObject("data");
				primaryValue = jsonObject2.getString("primarycolor");
				primaryValue = primaryValue.substring(0, 7);
				secondaryValue = jsonObject2.getString("secondarycolor");
				secondaryValue = secondaryValue.substring(0, 7);
			}
		} catch (Exception e) {
			CrashReporter.getInstance().recordException(e);
		}
	}
}

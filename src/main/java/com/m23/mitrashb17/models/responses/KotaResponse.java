package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KotaModel;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the cities from the body's "data" array. It starts empty, so callers still get an
 * empty list when success is false or parsing fails.
 */
public final class KotaResponse extends base.BaseResponse {
	public ArrayList<KotaModel> kotaList = new ArrayList<>();

	public KotaResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		try {
			if ((boolean) success) {
				JSONArray additionalDataJSONArray = ((JSONObject) body).getJSONArray("data");
				Gson mapper = new Gson();
				// The anonymous TypeToken subclass keeps the ArrayList<KotaModel> element type, which
				// erasure would otherwise drop.
				Type type = new TypeToken<ArrayList<KotaModel>>() {
				}.getType();
				kotaList = mapper.fromJson(additionalDataJSONArray.toString(), type);
			}
		} catch (Exception e) {
			// Any failure, such as a missing "data" array, is recorded and swallowed here, so
			// kotaList keeps its empty default.
			CrashReporter.getInstance().recordException(e);
		}
	}
}

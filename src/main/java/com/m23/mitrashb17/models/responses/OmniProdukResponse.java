/*
 * Maps the body's data array into Omni product category models with Gson, replacing the empty list
 * only when parsing succeeds.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.omni.OmniProdukKategoriModel;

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
 * Holds the Omni product tabs from the body's "data" array. The list starts empty and stays empty
 * on a failed or null response.
 */
public final class OmniProdukResponse extends base.BaseResponse {
	public ArrayList<OmniProdukKategoriModel> omniProdukList = new ArrayList<>();

	public OmniProdukResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		try {
			// isNull is true both when data is absent and when it is JSON null, so either case
			// leaves the list empty instead of throwing.
			if ((boolean) success && !((JSONObject) body).isNull("data")) {
				JSONArray additionalDataJSONArray = ((JSONObject) body).getJSONArray("data");
				Gson mapper = new Gson();
				// The anonymous TypeToken subclass carries the full
				// ArrayList<OmniProdukKategoriModel> type, so Gson builds typed elements.
				Type type = new TypeToken<ArrayList<OmniProdukKategoriModel>>() {
				}.getType();
				omniProdukList = mapper.fromJson(additionalDataJSONArray.toString(), type);
			}
		} catch (Exception e) {
			// The list is assigned only after fromJson returns, so any exception here leaves it
			// empty; the exception is reported, not rethrown.
			CrashReporter.getInstance().recordException(e);
		}
	}
}

/*
 * Maps the body's data array into destination number models with Gson for a successful response.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;

import com.google.gson.Gson;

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

public final class ResellerNomorTujuanResponse extends base.BaseResponse {
	/**
	 * Not initialised, so it stays null when success is false; callers must check for null, not
	 * only for emptiness.
	 */
	public ArrayList<ResellerNomorTujuanModel> nomorTujuanList;

	public ResellerNomorTujuanResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			// Not wrapped in a catch: a missing or non-array data value throws JSONException to
			// the caller.
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			Gson mapper = new Gson();
			// The anonymous subclass keeps the ArrayList<ResellerNomorTujuanModel> type at
			// runtime, so Gson creates typed elements rather than untyped maps.
			TypeToken<ArrayList<ResellerNomorTujuanModel>> typeToken = new TypeToken<ArrayList<ResellerNomorTujuanModel>>() {
			};
			nomorTujuanList = mapper.fromJson(array.toString(), typeToken.getType());
		}
	}
}

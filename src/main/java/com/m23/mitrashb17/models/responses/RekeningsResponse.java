/*
 * Maps the body's data array into account models with Gson for a successful response.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.RekeningModel;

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

public final class RekeningsResponse extends base.BaseResponse {
	/**
	 * Starts as an empty list, so a failed response still yields an empty, non-null list.
	 */
	public ArrayList<RekeningModel> rekeningList = new ArrayList<>();

	public RekeningsResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			// Not wrapped in a catch: a missing or non-array data value throws JSONException to
			// the caller.
			JSONArray additionalDataJSONArray = ((JSONObject) body).getJSONArray("data");
			Gson mapper = new Gson();
			// The anonymous subclass keeps the ArrayList<RekeningModel> type at runtime, so Gson
			// creates RekeningModel elements rather than untyped maps.
			TypeToken<ArrayList<RekeningModel>> typeToken = new TypeToken<ArrayList<RekeningModel>>() {
			};
			rekeningList = mapper.fromJson(additionalDataJSONArray.toString(), typeToken.getType());
		}
	}
}

/*
 * Maps the body's data array into reward models with Gson for a successful response.
 */
package com.m23.mitrashb17.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.models.objects.HadiahModel;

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

public final class RewardsResponse extends base.BaseResponse {
	/**
	 * Starts as an empty list, so a failed response still yields an empty, non-null list.
	 */
	public ArrayList<HadiahModel> rewardList = new ArrayList<>();

	/**
	 * Accepts only a HadiahActivity as its context, which it passes on to the base class
	 * constructor.
	 */
	public RewardsResponse(JSONObject jsonObject, HadiahActivity context) throws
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
			// The anonymous subclass keeps the ArrayList<HadiahModel> type at runtime, so Gson
			// creates HadiahModel elements.
			TypeToken<ArrayList<HadiahModel>> typeToken = new TypeToken<ArrayList<HadiahModel>>() {
			};
			rewardList = mapper.fromJson(array.toString(), typeToken.getType());
		}
	}
}

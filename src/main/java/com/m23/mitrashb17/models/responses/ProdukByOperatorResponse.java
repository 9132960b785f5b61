/*
 * Maps the body's data array into product models with Gson for a successful response.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.ProductModel;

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

public final class ProdukByOperatorResponse extends base.BaseResponse {
	/**
	 * Starts as an empty list, so a failed response still yields an empty, non-null list.
	 */
	public ArrayList<ProductModel> produkList = new ArrayList<>();

	public ProdukByOperatorResponse(JSONObject jsonObject, Context context) throws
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
			// The anonymous subclass keeps the ArrayList<ProductModel> type at runtime, so Gson
			// creates ProductModel elements rather than untyped maps.
			TypeToken<ArrayList<ProductModel>> typeToken = new TypeToken<ArrayList<ProductModel>>() {
			};
			produkList = mapper.fromJson(array.toString(), typeToken.getType());
		}
	}
}

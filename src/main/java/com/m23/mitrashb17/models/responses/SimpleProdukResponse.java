/*
 * Builds one SimpleProdukKategoriModel per key of the "data" object, holding that key and its
 * products parsed with Gson.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukKategoriModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import base.BaseResponse;

/**
 * "data" is an object that maps a category name to a product array, as in RitaProdukResponse. Each
 * non-empty array becomes one category.
 */
public final class SimpleProdukResponse extends BaseResponse {
	public ArrayList<SimpleProdukKategoriModel> produkList = new ArrayList<>();

	public SimpleProdukResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		// A missing or null "data", or a failed reply, leaves produkList empty instead of
		// throwing.
		if ((boolean) success && !((JSONObject) body).isNull("data")) {
			JSONObject data = ((JSONObject) body).getJSONObject("data");
			Gson mapper = new Gson();
			// Categories come out in the order data.keys() yields them; one Gson instance serves
			// every key.
			Iterator<String> iterator = data.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// getJSONArray throws JSONException if any key's value is not an array, which
				// fails the whole constructor, not just that category.
				ArrayList<SimpleProdukModel> list = mapper.fromJson(data.getJSONArray(key).toString(),
						new TypeToken<ArrayList<SimpleProdukModel>>() {
						}.getType());
				// Example: {"Pulsa":[{...},{...}],"Data":[]} gives one category, Pulsa with two
				// products; Data is dropped because its list is empty.
				if (list.size() > 0) {
					produkList.add(new SimpleProdukKategoriModel(key, list));
				}
			}
		}
	}
}

/*
 * Maps the body's "data" array to KolektifListModel entries through Gson, after the base
 * constructor has filled success and body.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.KolektifListModel;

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
import base.BaseResponse;

/**
 * The saved kolektif lists (id, nama) from the body's "data" array. It starts empty, so callers still get an empty list when success is false.
 */
public final class ItemListResponse extends BaseResponse {
	public ArrayList<KolektifListModel> items = new ArrayList<>();

	public ItemListResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		// Only the success flag is checked; a successful body with no "data" array makes
		// getJSONArray throw JSONException out of the constructor.
		if ((boolean) success) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			// Gson parses the array's text again; an empty array "[]" yields an empty list, and
			// the TypeToken keeps the element type so entries come back as KolektifListModel, not
			// maps.
			items = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<KolektifListModel>>() {
			}.getType());
		}
	}
}

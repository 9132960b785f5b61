/*
 * Reads the Digipos category list from a successful reply and sets two flags from it; both list
 * fields point at one list, so callers may read either.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukKategoriModel;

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
 * The Digipos product categories from the body's "data" array (each {nama, products}). products is
 * the same list, for the screens that pass it on as the extra "products".
 */
public final class DigiposProdukResponse extends BaseResponse {
	public ArrayList<DigiposProdukKategoriModel> kategoriList = new ArrayList<>();
	/**
	 * Aliases the initial empty list; the constructor reassigns it after parsing, otherwise it
	 * would still point at the old empty list.
	 */
	public ArrayList<DigiposProdukKategoriModel> products = kategoriList;
	/**
	 * True when at least one category came back.
	 */
	public boolean hasProduk;
	public boolean loaded;

	public DigiposProdukResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		// isNull is true for a missing key or a JSON null, so such a reply keeps the empty lists
		// instead of throwing JSONException.
		if ((boolean) success && !((JSONObject) body).isNull("data")) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			kategoriList = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<DigiposProdukKategoriModel>>() {
			}.getType());
			products = kategoriList;
		}
		hasProduk = !kategoriList.isEmpty();
		// loaded mirrors hasProduk, so a successful reply with an empty array leaves loaded false
		// just like a failed one.
		loaded = hasProduk;
	}
}

/*
 * Groups Sidompul products by category. The data value is an object whose keys are category names
 * and whose values are product arrays. Each non-empty array is parsed with Gson, each of its items
 * has kategori set to the key, and the key and list are appended as one category model.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukKategoriModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;

import com.google.gson.Gson;

import java.lang.reflect.Type;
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

public final class SidompulProdukResponse extends base.BaseResponse {
	/**
	 * Final and filled in place, so callers always get this same list; it stays empty when success
	 * is false or data is null.
	 */
	public final ArrayList<SidompulProdukKategoriModel> sidompulProdukKategoriList = new ArrayList<>();

	public SidompulProdukResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		try {
			// isNull is true both when data is absent and when it is JSON null, so either case
			// skips parsing instead of throwing.
			if ((boolean) success && !((JSONObject) body).isNull("data")) {
				JSONObject array = ((JSONObject) body).getJSONObject("data");
				array.length();
				Gson mapper = new Gson();
				// One type token serves every key, since each value is mapped to
				// ArrayList<SidompulProdukModel>.
				Type type = new TypeToken<ArrayList<SidompulProdukModel>>() {
				}.getType();
				Iterator<String> iterator = array.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					JSONArray itemParentJSONArray = array.getJSONArray(key);
					ArrayList<SidompulProdukModel> list = mapper.fromJson(itemParentJSONArray.toString(), type);
					// Empty arrays are skipped, so a category with no products never appears. For
					// example, {"A":[x],"B":[]} yields one category, A, holding x tagged with
					// kategori A.
					if (list.size() > 0) {
						for (SidompulProdukModel item : list) {
							item.setKategori(key);
						}
						sidompulProdukKategoriList.add(new SidompulProdukKategoriModel(key, list));
					}
				}
			}
		} catch (Exception e) {
			// parse errors keep the categories read so far
		}
	}
}

package com.m23.mitrashb17.models.responses;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import base.BaseResponse;

/**
 * A page of a list whose row class is given: the body's "data" array is mapped to itemClass and
 * appended to items. The adapter showing items is kept for the UI step that refreshes it.
 */
public final class ArrayResponse extends BaseResponse {
	public final ArrayList items;
	public final RecyclerView.Adapter adapter;

	public ArrayResponse(Class<? extends Object[]> itemClass, JSONObject jsonObject, ArrayList items,
			RecyclerView.Adapter adapter, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		this.items = items;
		this.adapter = adapter;
		if ((boolean) success) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			items.addAll(Arrays.asList(new Gson().fromJson(array.toString(), itemClass)));
		}
	}
}

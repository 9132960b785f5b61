package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.OperatorModel;

import com.google.gson.Gson;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the operators from the body's "data" array, or an empty list when success is false.
 */
public final class OperatorsResponse extends base.BaseResponse {
	public ArrayList<OperatorModel> operatorList = new ArrayList<>();

	public OperatorsResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		// There is no try block here, so a missing or non-array "data" throws JSONException out of
		// the constructor.
		if ((boolean) success) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			Gson mapper = new Gson();
			TypeToken<ArrayList<OperatorModel>> typeToken = new TypeToken<ArrayList<OperatorModel>>() {
			};
			operatorList = mapper.fromJson(array.toString(), typeToken.getType());
			// Drops every null entry, such as JSON nulls in the array, so the list holds only
			// operators.
			operatorList.removeAll(Collections.singleton(null));
		}
	}
}

/*
 * Maps the body's data array into payment method category models with Gson when the response
 * succeeded.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.PaymentMethodKategoriModel;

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

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodsResponse extends base.BaseResponse {
	/**
	 * Not initialised, so it stays null when success is false; callers must check for null, not
	 * only for emptiness.
	 */
	public ArrayList<PaymentMethodKategoriModel> paymentMethodList;

	public PaymentMethodsResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			Gson mapper = new Gson();
			TypeToken<ArrayList<PaymentMethodKategoriModel>> typeToken =
					new TypeToken<ArrayList<PaymentMethodKategoriModel>>() {
					};
			// There is no catch here, so a body without a data array throws JSONException out of
			// the constructor. The TypeToken above keeps the element type, so each entry becomes a
			// PaymentMethodKategoriModel.
			paymentMethodList = mapper.fromJson(((JSONObject) body).getJSONArray("data").toString(),
					typeToken.getType());
		}
	}
}

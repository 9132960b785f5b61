/*
 * Turns a decoded API response into one Parcelable model chosen by the type argument and stores it
 * in result. The base class constructor runs first and supplies the success flag, body and status
 * code that every branch reads. Type 1 gives a product, 2 a receipt, 3 the user, 4 a transaction.
 * Any other type gives a payment detail whose nested detail is parsed a second time into the class
 * its method names. Type 3 also updates the user held on the App and, on most failures, clears the
 * stored session.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;
import com.m23.mitrashb17.models.objects.PaymentModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.StrukModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.models.objects.paymentdetails.BaseDetailModel;
import com.m23.mitrashb17.utils.AppPrefs;

import com.google.gson.Gson;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenericResponse extends base.BaseResponse {

	/**
	 * Null until a branch parses a successful response; type 3 sets it back to null on failure.
	 */
	public Parcelable result;

	public GenericResponse(JSONObject jsonObject, Context context, int type) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		switch (type) {
			// Any type outside 1 to 4 lands here, and only this branch catches exceptions:
			// failures go to CrashReporter instead of escaping the constructor.
			default:
				try {
					if ((boolean) success) {
						JSONObject paymentDetailJSONObject = ((JSONObject) body).
								getJSONObject("data").getJSONObject("detail");

						Gson mapper = new Gson();

						PaymentDetailModel paymentDetailModel = mapper.fromJson(paymentDetailJSONObject.toString(), PaymentDetailModel.class);
						// Result is set before the inner detail is parsed, so if that second step
						// throws, result keeps the payment detail without its typed detail.
						result = paymentDetailModel;

						JSONObject detailJSONObject = paymentDetailJSONObject.getJSONObject("detail");
						// The payment method's getDetailModel() supplies the concrete class the
						// inner detail object is mapped to.
						BaseDetailModel detailModel = mapper.fromJson(detailJSONObject.toString(),
								paymentDetailModel.getMethod().getDetailModel());
						paymentDetailModel.setDetail(detailModel);
					}
				} catch (Exception e) {
					CrashReporter.getInstance().recordException(e);
				}
				break;
			case 1:
				if ((boolean) success) {
					JSONObject productJSONObject = ((JSONObject) body).getJSONObject("data");
					result = new Gson().
							fromJson(productJSONObject.toString(), ProductModel.class);
				}
				break;
			case 2:
				if ((boolean) success) {
					JSONObject paymentJSONObject = ((JSONObject) body).getJSONObject("data");
					result = new Gson().fromJson(paymentJSONObject.toString(), StrukModel.class);
				}
				break;
			case 3:
				if ((boolean) success) {
					JSONObject userJSONObject = ((JSONObject) body).getJSONObject("data");
					result = new Gson().fromJson(userJSONObject.toString(), UserModel.class);
					((App) context.getApplicationContext()).user = (UserModel) result;
				} else {
					result = null;
					Log.d("kambing", "GetUserReponse: " + code);
					// A 503 status leaves the App user, saved token and push token as they are;
					// any other failure code clears all three.
					if (code != 503) {
						((App) context.getApplicationContext()).user = null;
						AppPrefs.saveToken(context.getApplicationContext(), "");

						// The push token of the old session is dropped.
						FirebaseMessaging messaging = FirebaseMessaging.getInstance();
						messaging.deleteToken();
					}
				}
				break;
			case 4:
				// The transaksi object is read before success is checked, so a body without
				// data.transaksi throws JSONException out of the constructor even for a failed
				// response.
				JSONObject paymentJSONObject = ((JSONObject) body).getJSONObject("data").
						getJSONObject("transaksi");
				if ((boolean) success) {
					result = new Gson().fromJson(paymentJSONObject.toString(), PaymentModel.class);
				}
				break;
		}
	}
}

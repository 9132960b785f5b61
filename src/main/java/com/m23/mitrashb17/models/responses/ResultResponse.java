/*
 * Keeps only what the base constructor parses from the reply, adding no fields of its own.
 */
package com.m23.mitrashb17.models.responses;

import android.content.Context;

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
import base.BaseResponse;

/**
 * A reply read for its envelope only: whether the change was saved, and the message.
 */
public final class ResultResponse extends BaseResponse {

	/**
	 * Takes the same arguments as the other replies and passes them through unchanged.
	 */
	public ResultResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		// All parsing happens in the base constructor; its security and JSON exceptions pass
		// straight through to the caller, as none is caught here.
		super(jsonObject, context);
	}
}

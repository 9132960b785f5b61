/*
 * Maps a successful reply's data object onto a HistoryTransaksiModel through Gson, with every
 * parsing failure recorded instead of thrown. The variant argument does not change how the reply
 * is read.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;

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

import com.google.gson.Gson;
import base.BaseResponse;

public final class TransaksiDetailResponse extends BaseResponse {

    /**
     * Null when the reply failed or any step of the mapping threw.
     */
    public HistoryTransaksiModel transaksi;

    public TransaksiDetailResponse(JSONObject object, Context context, int variant) throws
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        super(object, context);
        // The try covers the success unboxing, the data lookup and the Gson mapping, so a missing
        // or malformed data object is recorded and leaves transaksi null.
        try {
            boolean status = (boolean) success;
            if (status) {
                JSONObject data = ((JSONObject) body).getJSONObject("data");
                // The whole data object is turned back into a JSON string so Gson can map its
                // fields directly onto the model.
                String dataJson = data.toString();
                Gson gson = new Gson();
                transaksi = (HistoryTransaksiModel) gson.fromJson(dataJson, HistoryTransaksiModel.class);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}

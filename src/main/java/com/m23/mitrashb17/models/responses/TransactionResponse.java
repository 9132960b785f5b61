/*
 * Parses the reply to a purchase request. The data object is read before success is checked, so
 * even a failed reply must carry it. On success the constructor fills the transaction id, message,
 * status code and balance, then maps the nested product and operator objects with Gson.
 */
package com.m23.mitrashb17.models.responses;

import crash.CrashReporter;

import android.content.Context;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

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

public final class TransactionResponse extends BaseResponse {

    public ProductModel product;
    public OperatorModel operator;
    public String idTrx;
    /**
     * Starts as "" and is only replaced when data has saldo, so it is never null after
     * construction.
     */
    public String saldo;
    /**
     * The server status code, distinct from the local boolean status in the constructor that
     * shadows it.
     */
    public int status;

    public TransactionResponse(JSONObject object, Context context) throws
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        super(object, context);
        this.saldo = "";
        // Throws JSONException when data is missing, even if success is false.
        JSONObject data = ((JSONObject) body).getJSONObject("data");
        boolean status = (boolean) success;
        if (status) {
            // An absent idtrx gives "" rather than an exception.
            this.idTrx = data.has("idtrx") ? data.getString("idtrx") : "";
            // Replaces the message set by the base class with data.pesan; a missing pesan throws.
            this.message = data.getString("pesan");
            this.status = data.getInt("status");
            if (data.has("saldo")) {
                // saldo is read as an int and turned into its decimal string, for example 25000
                // becomes "25000".
                this.saldo = String.valueOf(data.getInt("saldo"));
            }
            // Here data.data holds produk and operator. If operator is missing, product stays set,
            // operator stays null and the failure is recorded.
            if (data.has("data")) {
                try {
                    Gson gson = new Gson();
                    String productJson = data.getJSONObject("data").getJSONObject("produk").toString();
                    product = (ProductModel) gson.fromJson(productJson, ProductModel.class);
                    String operatorJson = data.getJSONObject("data").getJSONObject("operator").toString();
                    operator = (OperatorModel) gson.fromJson(operatorJson, OperatorModel.class);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
    }
}

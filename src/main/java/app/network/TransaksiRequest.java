/*
 * Builds write requests for purchases, transfers, registration, downline edits and list updates.
 * Each constructor fills a parameter map, sets the inherited encrypted flag, and calls send once;
 * the two payment calls also set timeout and retry fields. PINs are Tools.encode-d and
 * RSA-encrypted with the key from AppPrefs before they are added. If that step throws, the failure
 * is recorded and the request is still sent without the protected field.
 */
package app.network;

import listeners.ResponseListener;

import crash.CrashReporter;
import views.ViewInflater;

import android.content.Context;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.EditDownlineActivity;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import java.util.HashMap;

import kotlinx.coroutines.internal.n_2;



import com.android.volley.RequestQueue;


import transaction.TransactionController;

import app.util.CommonUtils;


public final class TransaksiRequest extends BaseRequest {
    /**
     * type picks the action and how the three strings are keyed. 9 sends updateKolektifList
     * (menuid, list_id, nama) and 10 sends updateResellerNomorTujuan (menuid, tujuanid, nama). Any
     * other code sends updateProdukHarga (idproduk, jenis_harga, harga).
     */
    public TransaksiRequest(String menuIdOrProduk, String itemId, String nameOrPrice, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type != 9) {
            if (type != 10) {
                HashMap params = ViewInflater.mapOf("idproduk", menuIdOrProduk, "jenis_harga", itemId);
                params.put("harga", nameOrPrice);
                this.encrypted = Boolean.TRUE;
                send("updateProdukHarga", params, alertDialog, responseListener);
                return;
            }
            HashMap params = ViewInflater.mapOf("menuid", menuIdOrProduk, "tujuanid", itemId);
            params.put("nama", nameOrPrice);
            this.encrypted = Boolean.TRUE;
            send("updateResellerNomorTujuan", params, alertDialog, responseListener);
            return;
        }
        HashMap params = ViewInflater.mapOf("menuid", menuIdOrProduk, "list_id", itemId);
        params.put("nama", nameOrPrice);
        this.encrypted = Boolean.TRUE;
        send("updateKolektifList", params, alertDialog, responseListener);
    }

    public TransaksiRequest(String nomorId, String listId, String nama, String nomor, Context context, RequestQueue alertDialog, ResponseListener kolektifNomorCallback) {
        super(context);
        HashMap params = ViewInflater.mapOf("nomor_id", nomorId, "list_id", listId);
        params.put("nama", nama);
        params.put("nomor", nomor);
        this.encrypted = Boolean.TRUE;
        send("updateKolektifListNomor", params, alertDialog, kolektifNomorCallback);
    }

    /**
     * Numeric options go out as decimal text, so forceTrx 1 becomes "1". The PIN travels only in
     * transaksi_auth, after encoding and RSA encryption.
     */
    public TransaksiRequest(String kodeProduk, String kodeProduk2, String menuId, String tujuan, String pin, int authType, String metode, int jenisTrx, int tipeProduk, int forceTrx, int waitTrx, Context context, RequestQueue alertDialog, TransactionController transactionController) {
        super(context);
        HashMap params = ViewInflater.mapOf("kodeproduk", kodeProduk, "kodeproduk2", kodeProduk2);
        params.put("menuid", menuId);
        params.put("tujuan", tujuan);
        params.put("metode", String.valueOf(metode));
        params.put("jenistrx", String.valueOf(jenisTrx));
        params.put("tipeproduk", String.valueOf(tipeProduk));
        params.put("forcetrx", String.valueOf(forceTrx));
        params.put("waittrx", String.valueOf(waitTrx));
        params.put("auth_type", String.valueOf(authType));
        // A null pin throws NullPointerException here. Like any encryption error, it is recorded
        // and logged, and transaksi is still sent with no transaksi_auth key.
        try {
            params.put("transaksi_auth", CommonUtils.encryptRsa(Tools.encode(pin.getBytes()), AppPrefs.getRsaPublicKey(context)));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            CommonUtils.logError(context, "TransaksiRequest EncryptRSA()", e);
        }
        // transaksi and transferSaldo are the only calls that set retryTag "0" and maxRetries 0,
        // assigned before send together with their timeout.
        this.timeoutMs = 60000;
        this.encrypted = Boolean.TRUE;
        this.retryTag = "0";
        this.maxRetries = 0;
        send("transaksi", params, alertDialog, transactionController);
    }

    /**
     * tipeTransfer is sent as auth_type and the encrypted PIN as transfer_auth, with a 20-second
     * timeout and the same fallback if encryption throws.
     */
    public TransaksiRequest(String downlineId, String amount, String pin, int tipeTransfer, int forceTransfer, Context context, RequestQueue alertDialog, ResponseListener transferCallback) {
        super(context);
        HashMap params = ViewInflater.mapOf("downline", downlineId, "nominal", amount);
        params.put("force_transfer", String.valueOf(forceTransfer));
        params.put("auth_type", String.valueOf(tipeTransfer));
        try {
            params.put("transfer_auth", CommonUtils.encryptRsa(Tools.encode(pin.getBytes()), AppPrefs.getRsaPublicKey(context)));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            CommonUtils.logError(context, "TransaksiRequest EncryptRSA()", e);
        }
        this.timeoutMs = 20000;
        this.encrypted = Boolean.TRUE;
        this.retryTag = "0";
        this.maxRetries = 0;
        send("transferSaldo", params, alertDialog, transferCallback);
    }

    /**
     * Type 6 sends updateDownlineStatus with n as status, so n 0 gives status "0". Any other code
     * reads the string as a nominal and n as its metode for tiketDeposit.
     */
    public TransaksiRequest(String downline, int n, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type != 6) {
            HashMap params = n_2.f("nominal", downline);
            params.put("metode", String.valueOf(n));
            this.encrypted = Boolean.TRUE;
            send("tiketDeposit", params, alertDialog, responseListener);
            return;
        }
        HashMap params = n_2.f("downline", downline);
        params.put("status", String.valueOf(n));
        this.encrypted = Boolean.TRUE;
        send("updateDownlineStatus", params, alertDialog, responseListener);
    }

    public TransaksiRequest(String hadiahId, HadiahActivity hadiahActivity, RequestQueue alertDialog, s1_2 contextHolder) {
        super(hadiahActivity);
        HashMap params = n_2.f("hadiah", hadiahId);
        this.encrypted = Boolean.TRUE;
        send("tukarHadiah", params, alertDialog, contextHolder);
    }

    /**
     * The pin field is encrypted the same way as transaction PINs, and failures are logged under
     * the "RegisterRequest EncryptRSA()" tag. referral is passed through as given.
     */
    public TransaksiRequest(String nama, String alamat, String pin, String provinsi, String kota, String distrik, String referral, RegisterActivity registerActivity, RequestQueue alertDialog, s1_2 contextHolder) {
        super(registerActivity);
        HashMap params = ViewInflater.mapOf("nama", nama, "alamat", alamat);
        params.put("provinsi", provinsi);
        params.put("kota", kota);
        params.put("distrik", distrik);
        params.put("referral", referral);
        try {
            params.put("pin", CommonUtils.encryptRsa(Tools.encode(pin.getBytes()), AppPrefs.getRsaPublicKey(registerActivity)));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            CommonUtils.logError(registerActivity, "RegisterRequest EncryptRSA()", e);
        }
        this.encrypted = Boolean.TRUE;
        send("register", params, alertDialog, contextHolder);
    }

    /**
     * Sends only downline and markup; the activity serves as the Context.
     */
    public TransaksiRequest(String downlineId, String markup, EditDownlineActivity editDownlineActivity, RequestQueue alertDialog, s1_2 contextHolder) {
        super(editDownlineActivity);
        HashMap params = ViewInflater.mapOf("downline", downlineId, "markup", markup);
        this.encrypted = Boolean.TRUE;
        send("updateDownline", params, alertDialog, contextHolder);
    }
}

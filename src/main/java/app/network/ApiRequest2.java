/*
 * Builds one backend call per instance. Each constructor picks a server action from its type code
 * or its argument shape, fills a String parameter map, may set the inherited encrypted and
 * timeoutMs fields, and hands it all to the inherited send with the RequestQueue and listener it
 * was given. Constructors with the same signature are told apart by the trailing int type, and a
 * code matching no branch falls to the final else. Every path assigns these fields before its send
 * call. The OTP login is the one path that does not send from the constructor; it finishes on the
 * main thread in LoginTokenListener once the Firebase messaging token task completes.
 */
package app.network;

import listeners.ResponseListener;

import views.ViewInflater;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.s1_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.RegisterDownlineActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import crash.CrashReporter;

import java.util.concurrent.Executor;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.internal.n_2;



import app.dialog.ResultCallbackHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import dialog.AlertDialog;
import com.android.volley.RequestQueue;

public final class ApiRequest2 extends BaseRequest {
    /**
     * Sends value under one key chosen by type: 8 getSettings as firebasetoken, 13 getTiket, 15
     * getTransaksiDetail, 20 hapusAkun, 21 and 23 the two deletes, and 24 komplain. Any other
     * code, for example 22, falls to getResellerNomorTujuan with value as menuid. Only 15, 20, 21,
     * 23 and 24 set encrypted.
     */
    public ApiRequest2(int type, Context context, RequestQueue alertDialog, ResponseListener responseListener, String value) {
        super(context);
        if (type == 8) {
            send("getSettings", n_2.f("firebasetoken", value), alertDialog, responseListener);
            return;
        }
        if (type == 13) {
            send("getTiket", n_2.f("id", value), alertDialog, responseListener);
            return;
        }
        if (type == 15) {
            this.encrypted = Boolean.TRUE;
            send("getTransaksiDetail", n_2.f("idtransaksi", value), alertDialog, responseListener);
            return;
        }
        if (type == 20) {
            this.encrypted = Boolean.TRUE;
            send("hapusAkun", n_2.f("idirs", value), alertDialog, responseListener);
            return;
        }
        if (type == 21) {
            this.encrypted = Boolean.TRUE;
            send("deleteKolektifListNomor", n_2.f("id_nomor", value), alertDialog, responseListener);
        } else if (type == 23) {
            this.encrypted = Boolean.TRUE;
            send("deleteResellerNomorTujuan", n_2.f("tujuanid", value), alertDialog, responseListener);
        } else if (type != 24) {
            send("getResellerNomorTujuan", n_2.f("menuid", value), alertDialog, responseListener);
        } else {
            this.encrypted = Boolean.TRUE;
            send("komplain", n_2.f("pesan", value), alertDialog, responseListener);
        }
    }

    /**
     * Sends parameterless actions chosen by type: 4 getRewards, 6 getRunningText, 8 getSettings,
     * 14 getTikets, 19 getUser, 27 logout and 28 redeemKomisi. Any other code, such as 0, sends
     * getRekenings. None of these set encrypted, and type 8 here sends an empty map, unlike the
     * one-value constructor, which adds firebasetoken.
     */
    public ApiRequest2(Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type == 4) {
            send("getRewards", new HashMap(), alertDialog, responseListener);
            return;
        }
        if (type == 6) {
            send("getRunningText", new HashMap(), alertDialog, responseListener);
            return;
        }
        if (type == 8) {
            send("getSettings", new HashMap(), alertDialog, responseListener);
            return;
        }
        if (type == 14) {
            send("getTikets", new HashMap(), alertDialog, responseListener);
            return;
        }
        if (type == 19) {
            send("getUser", new HashMap(), alertDialog, responseListener);
        } else if (type != 27) {
            if (type != 28) {
                send("getRekenings", new HashMap(), alertDialog, responseListener);
            } else {
                send("redeemKomisi", new HashMap(), alertDialog, responseListener);
            }
        } else {
            send("logout", new HashMap(), alertDialog, responseListener);
        }
    }

    public ApiRequest2(String id, String kodeProduk, int tipe, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        // Type 25 is loginNomor: id is the phone number, kodeProduk its PIN and tipe the OTP
        // channel (metode). The rest is as before:
        if (type == 25) {
            HashMap params = ViewInflater.mapOf("nomor", id, "pin", kodeProduk);
            params.put("metode", String.valueOf(tipe));
            this.encrypted = Boolean.TRUE;
            send("loginNomor", params, alertDialog, responseListener);
            return;
        }
        if (type != 17) {
            // Any type other than 25 and 17 lands here as getStruk with a 10-second timeout. tipe
            // picks the key that carries id: 0 gives idclient and 1 gives idtransaksi. Any other
            // tipe sends kodeproduk alone and leaves id out.
            HashMap params = n_2.f("kodeproduk", kodeProduk);
            if (tipe == 0) {
                params.put("idclient", id);
            } else if (tipe == 1) {
                params.put("idtransaksi", id);
            }
            this.encrypted = Boolean.TRUE;
            this.timeoutMs = 10000;
            send("getStruk", params, alertDialog, responseListener);
            return;
        }
        // Type 17 sends getTransaksi keyed by idtrx, with tipe sent as its decimal text under
        // tipeproduk, so tipe 3 becomes "3".
        HashMap params = ViewInflater.mapOf("idtrx", id, "kodeproduk", kodeProduk);
        params.put("tipeproduk", String.valueOf(tipe));
        this.encrypted = Boolean.TRUE;
        send("getTransaksi", params, alertDialog, responseListener);
    }

    public ApiRequest2(String listId, String menuId, Context context, RequestQueue alertDialog, ResultCallbackHandler resultCallbackHandler) {
        super(context);
        HashMap params = ViewInflater.mapOf("menuid", menuId, "list_id", listId);
        this.encrypted = Boolean.TRUE;
        send("deleteKolektifList", params, alertDialog, resultCallbackHandler);
    }

    /**
     * Every filter argument goes out under its own key, and this constructor never assigns
     * encrypted.
     */
    public ApiRequest2(String page, String startDate, String endDate, String tujuan, String status, String produk, Context context, RequestQueue alertDialog, ResponseListener historyCallback) {
        super(context);
        HashMap params = ViewInflater.mapOf("page", page, "startdate", startDate);
        params.put("enddate", endDate);
        params.put("tujuan", tujuan);
        params.put("status", status);
        params.put("produk", produk);
        send("getHistoryTransaksi", params, alertDialog, historyCallback);
    }

    /**
     * The activity serves as the Context for the base class, and the s1_2 argument is what send
     * receives in the listener position.
     */
    public ApiRequest2(String nomor, String nama, String alamat, String markup, String provinsi, String kota, String distrik, RegisterDownlineActivity registerDownlineActivity, RequestQueue alertDialog, s1_2 contextHolder) {
        super(registerDownlineActivity);
        HashMap params = ViewInflater.mapOf("nomor", nomor, "nama", nama);
        params.put("alamat", alamat);
        params.put("markup", markup);
        params.put("provinsi", provinsi);
        params.put("kota", kota);
        params.put("distrik", distrik);
        this.encrypted = Boolean.TRUE;
        send("registerDownline", params, alertDialog, contextHolder);
    }

    /**
     * One signature serves three paged history queries, the OTP login and getRedeems. Types 1, 7
     * and 18 send page, startdate and enddate to getHistoryRekapTransaksi, getHistorySaldo and
     * getHistoryTransfer. Type 26 reads the three strings as token, otp and info. Any other code,
     * e.g. 0, sends the same paging trio to getRedeems.
     */
    public ApiRequest2(String pageOrToken, String startDateOrOtp, String endDateOrInfo, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type == 1) {
            HashMap params = ViewInflater.mapOf("page", pageOrToken, "startdate", startDateOrOtp);
            params.put("enddate", endDateOrInfo);
            send("getHistoryRekapTransaksi", params, alertDialog, responseListener);
            return;
        }
        if (type == 7) {
            HashMap params = ViewInflater.mapOf("page", pageOrToken, "startdate", startDateOrOtp);
            params.put("enddate", endDateOrInfo);
            send("getHistorySaldo", params, alertDialog, responseListener);
            return;
        }
        if (type != 18) {
            if (type != 26) {
                HashMap params = ViewInflater.mapOf("page", pageOrToken, "startdate", startDateOrOtp);
                params.put("enddate", endDateOrInfo);
                send("getRedeems", params, alertDialog, responseListener);
                return;
            }
            // OTP login: sends the client's keystore public key together with the FCM token
            try {
                HashMap params = new HashMap();
                params.put("token", pageOrToken);
                params.put("otp", startDateOrOtp);
                params.put("info", endDateOrInfo);
                String string = context.getString(R.string.client_key_alias);
                Context applicationContext = context.getApplicationContext();
                // The key pair is kept in the Android keystore under the alias read from
                // resources. load(null) must run before containsAlias. When the alias is absent,
                // AppPrefs.generateKeyPair runs so that getCertificate below finds an entry.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (!keyStore.containsAlias(string)) {
                    AppPrefs.generateKeyPair(string, applicationContext, keyStore);
                }
                // Only the public half is used here, as the Tools.encode text of its encoded
                // bytes; LoginTokenListener sends it under the key parameter.
                String publicKey = Tools.encode(keyStore.getCertificate(string).getPublicKey().getEncoded());
                this.timeoutMs = 20000;
                Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
                // The two listener instances share the same params map and public key. A Task
                // completes only once, either successfully or with a failure, so at most one of
                // them calls send. The constructor returns without having sent anything.
                LoginTokenListener failureListener = new LoginTokenListener(this, params, publicKey, alertDialog, responseListener);
                Executor executor = TaskExecutors.MAIN_THREAD;
                tokenTask.addOnFailureListener(executor, failureListener);
                tokenTask.addOnSuccessListener(executor, new LoginTokenListener(this, params, publicKey, alertDialog, responseListener));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                new AlertDialog(R.drawable.alert_image, context, "Terjadi Kesalahan", "Mohon Login Kembali");
            }
        } else {
            HashMap params = ViewInflater.mapOf("page", pageOrToken, "startdate", startDateOrOtp);
            params.put("enddate", endDateOrInfo);
            send("getHistoryTransfer", params, alertDialog, responseListener);
        }
    }

    /**
     * The int is the menuid for getRitaProduk, with a 60-second timeout, or, with type 25, the OTP
     * metode for loginNomor. This loginNomor carries no pin, unlike the seven-argument
     * constructor's loginNomor.
     */
    public ApiRequest2(String tujuanOrNomor, int menuIdOrMetode, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type != 25) {
            HashMap params = n_2.f("tujuan", tujuanOrNomor);
            params.put("menuid", String.valueOf(menuIdOrMetode));
            this.timeoutMs = 60000;
            this.encrypted = Boolean.TRUE;
            send("getRitaProduk", params, alertDialog, responseListener);
            return;
        }
        HashMap params = n_2.f("nomor", tujuanOrNomor);
        params.put("metode", String.valueOf(menuIdOrMetode));
        this.encrypted = Boolean.TRUE;
        send("loginNomor", params, alertDialog, responseListener);
    }

    /**
     * Both branches send the same five keys, encrypted, with a 60-second timeout, and differ only
     * in action: type 11 sends getSimpleProduk and any other code sends getSidompulProduk. list
     * must be non-null: TextUtils.join turns ["A", "B"] into "A,B" and an empty list into an empty
     * string.
     */
    public ApiRequest2(String tujuan, List list, int tipe, String kodeProduk, int menuId, Context context, RequestQueue alertDialog, ResponseListener responseListener, int type) {
        super(context);
        if (type != 11) {
            HashMap params = ViewInflater.mapOf("tujuan", tujuan, "kodeproduk", kodeProduk);
            params.put("menuid", String.valueOf(menuId));
            params.put("tipe", String.valueOf(tipe));
            params.put("kategori", TextUtils.join(",", list));
            this.timeoutMs = 60000;
            this.encrypted = Boolean.TRUE;
            send("getSidompulProduk", params, alertDialog, responseListener);
            return;
        }
        HashMap params = ViewInflater.mapOf("tujuan", tujuan, "kodeproduk", kodeProduk);
        params.put("tipe", String.valueOf(tipe));
        params.put("menuid", String.valueOf(menuId));
        params.put("kategori", TextUtils.join(",", list));
        this.timeoutMs = 60000;
        this.encrypted = Boolean.TRUE;
        send("getSimpleProduk", params, alertDialog, responseListener);
    }

    /**
     * Uses the shortest timeout in this class, 5 seconds, and never sets encrypted.
     */
    public ApiRequest2(String kodeProduk, int tipe, int menuId, TransaksiSidompulActivity transaksiSidompulActivity, RequestQueue alertDialog, ResponseListener detailCallback) {
        super(transaksiSidompulActivity);
        HashMap params = n_2.f("kodeproduk", kodeProduk);
        params.put("menuid", String.valueOf(menuId));
        params.put("tipe", String.valueOf(tipe));
        this.timeoutMs = 5000;
        send("getSidompulProdukDetail", params, alertDialog, detailCallback);
    }
}

/*
 * Turns an integer kind and a few string or list arguments into one API command name and parameter
 * map, then sends it from within the constructor through BaseRequest.send. Each constructor
 * overload covers one argument shape, and inside it a chain of kind checks picks the command, with
 * any unmatched kind falling through to a default command. Branches that need it set encrypted or
 * timeoutMs before calling send, because send reads both fields when it builds the body and the
 * retry policy. PIN values are RSA-encrypted with the public key held in AppPrefs before they are
 * put in the map.
 */
package app.network;

import listeners.ResponseListener;

import crash.CrashReporter;
import views.ViewInflater;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.EditProfilActivity;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import kotlinx.coroutines.internal.n_2;


import com.android.volley.RequestQueue;

public final class ApiRequest extends BaseRequest {
    // kind selects the API command sent with the two given values
    public ApiRequest(int kind, Context context, RequestQueue queue, ResponseListener listener, String first, String second) {
        super(context);
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 20) {
                    HashMap map = ViewInflater.mapOf("menuid", first, "nama", second);
                    encrypted = Boolean.TRUE;
                    send("addKolektifList", map, queue, listener);
                    return;
                } else {
                    HashMap map = ViewInflater.mapOf("tujuan", first, "paketid", second);
                    // Set before send, which reads timeoutMs for the retry policy; 15000 ms
                    // replaces the 2500 ms default.
                    timeoutMs = 15000;
                    encrypted = Boolean.TRUE;
                    send("getOmniKode", map, queue, listener);
                    return;
                }
            } else {
                HashMap map = new HashMap<>();
                try {
                    // Each PIN is turned into bytes with the platform default charset, passed
                    // through Tools.encode, then RSA-encrypted; both puts share one try, so a
                    // throw on the first skips the second.
                    map.put("pin", CommonUtils.encryptRsa(Tools.encode(first.getBytes()), AppPrefs.getPublicKey(context)));
                    map.put("newpin", CommonUtils.encryptRsa(Tools.encode(second.getBytes()), AppPrefs.getPublicKey(context)));
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(context, "GantiPinRequest EncryptRSA()", e);
                }
                encrypted = Boolean.TRUE;
                send("gantiPin", map, queue, listener);
                return;
            }
        } else {
            HashMap map = ViewInflater.mapOf("title", first, "deskripsi", second);
            encrypted = Boolean.TRUE;
            send("errorLog", map, queue, listener);
            return;
        }
    }

    /**
     * Sends a command with an empty parameter map: 10 daftarProduk, 13 getDownline, 15 getMenu, 25
     * getPaymentMethods, 29 getProvinsi, any other kind getBanners. None set encrypted, so the
     * body goes as plain command/data JSON.
     */
    public ApiRequest(Context context, RequestQueue queue, ResponseListener listener, int kind) {
        super(context);
        if (kind != 10) {
            if (kind != 13) {
                if (kind != 15) {
                    if (kind != 25) {
                        if (kind != 29) {
                            send("getBanners", new HashMap<>(), queue, listener);
                            return;
                        }
                        send("getProvinsi", new HashMap<>(), queue, listener);
                        return;
                    }
                    send("getPaymentMethods", new HashMap<>(), queue, listener);
                    return;
                }
                send("getMenu", new HashMap<>(), queue, listener);
                return;
            }
            send("getDownline", new HashMap<>(), queue, listener);
            return;
        }
        send("daftarProduk", new HashMap<>(), queue, listener);
    }

    /**
     * 2 sends addKolektifListNomor and any unmatched kind sends addProdukHarga, both encrypted;
     * 14, 18 and 24 send the inbox, commission and payment history commands unencrypted with the
     * same page/startdate/enddate keys.
     */
    public ApiRequest(String first, String second, String third, Context context, RequestQueue queue, ResponseListener listener, int kind) {
        super(context);
        if (kind != 2) {
            if (kind != 14) {
                if (kind != 18) {
                    if (kind != 24) {
                        // The helper here takes two key/value pairs, so the third value is added
                        // with a separate put.
                        HashMap map = ViewInflater.mapOf("idproduk", first, "jenis_harga", second);
                        map.put("harga", third);
                        encrypted = Boolean.TRUE;
                        send("addProdukHarga", map, queue, listener);
                        return;
                    } else {
                        HashMap map = ViewInflater.mapOf("page", first, "startdate", second);
                        map.put("enddate", third);
                        send("getHistoryPayment", map, queue, listener);
                        return;
                    }
                } else {
                    HashMap map = ViewInflater.mapOf("page", first, "startdate", second);
                    map.put("enddate", third);
                    send("getHistoryKomisi", map, queue, listener);
                    return;
                }
            } else {
                HashMap map = ViewInflater.mapOf("page", first, "startdate", second);
                map.put("enddate", third);
                send("getHistoryInbox", map, queue, listener);
            }
        } else {
            HashMap map = ViewInflater.mapOf("id_list", first, "nama", second);
            map.put("nomor", third);
            encrypted = Boolean.TRUE;
            send("addKolektifListNomor", map, queue, listener);
        }
    }

    /**
     * Always sends editProfil with four fields, encrypted; the listener is handed to send as is.
     */
    public ApiRequest(String first, String second, String third, String fourth, EditProfilActivity activity, RequestQueue queue, s1_2 listener) {
        super(activity);
        HashMap map = ViewInflater.mapOf("nama", first, "email", second);
        map.put("alamat", third);
        map.put("referral", fourth);
        encrypted = Boolean.TRUE;
        send("editProfil", map, queue, listener);
    }

    /**
     * Numbers go as decimal strings and the category list is joined with commas, so a menuId of 5
     * becomes "5" and ["a", "b"] becomes "a,b".
     */
    public ApiRequest(String tujuan, List kategori, int tipe, String kodeProduk, int menuId, Context context, RequestQueue queue, ResponseListener listener) {
        super(context);
        HashMap map = ViewInflater.mapOf("tujuan", tujuan, "kodeproduk", kodeProduk);
        map.put("menuid", String.valueOf(menuId));
        map.put("tipe", String.valueOf(tipe));
        map.put("kategori", TextUtils.join(",", kategori));
        // 60000 ms, the longest timeout set in this class.
        timeoutMs = 60000;
        encrypted = Boolean.TRUE;
        send("getDigiposProduk", map, queue, listener);
    }

    /**
     * Overload resolution picks this constructor when the argument's static type is ArrayList, and
     * the List constructor below otherwise, so the two send different commands for the same list.
     */
    public ApiRequest(ArrayList operatorIds, Context context, RequestQueue queue, ResponseListener listener) {
        super(context);
        HashMap map = new HashMap<>();
        map.put("idoperator", TextUtils.join(",", operatorIds));
        send("getProdukByOperators", map, queue, listener);
    }

    public ApiRequest(List operatorIds, Context context, RequestQueue queue, ResponseListener listener) {
        super(context);
        HashMap map = new HashMap<>();
        // A null list is sent as an empty idoperator string rather than leaving the key out.
        if (operatorIds != null) {
            map.put("idoperator", TextUtils.join(",", operatorIds));
        } else {
            map.put("idoperator", "");
        }
        send("getOperators", map, queue, listener);
    }

    /**
     * 4 batalTiketDeposit, 5 deleteBiometric, 12 getDistrik, 19 getKota, 21 getOmniProduk, 23
     * getPaymentDetail, 16 getKolektifListNomor, 17 getKolektifList, 26 getProdukByKodeProduk, 27
     * getProdukByOperator, anything else addBiometric. Only 4, 5, 21 and the default set
     * encrypted.
     */
    public ApiRequest(int kind, Context context, RequestQueue queue, ResponseListener listener, String value) {
        super(context);
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 12) {
                    if (kind != 19) {
                        if (kind != 21) {
                            if (kind != 23) {
                                if (kind != 16) {
                                    if (kind != 17) {
                                        if (kind != 26) {
                                            if (kind != 27) {
                                                // Brand, manufacturer and product from
                                                // android.os.Build are sent alongside the encrypted
                                                // PIN.
                                                HashMap map = new HashMap<>();
                                                map.put("phone_brand", Build.BRAND);
                                                map.put("phone_manufacture", Build.MANUFACTURER);
                                                map.put("phone_product", Build.PRODUCT);
                                                try {
                                                    map.put("pin", CommonUtils.encryptRsa(Tools.encode(value.getBytes()), AppPrefs.getPublicKey(context)));
                                                } catch (Exception e) {
                                                    CrashReporter.getInstance().recordException(e);
                                                    CommonUtils.logError(context, "AddBiometricRequest EncryptRSA()", e);
                                                }
                                                encrypted = Boolean.TRUE;
                                                send("addBiometric", map, queue, listener);
                                                return;
                                            }
                                            HashMap map = new HashMap<>();
                                            // String.valueOf turns a null value into the text
                                            // "null" instead of throwing.
                                            map.put("idoperator", String.valueOf(value));
                                            send("getProdukByOperator", map, queue, listener);
                                            return;
                                        }
                                        HashMap map = new HashMap<>();
                                        map.put("kodeproduk", String.valueOf(value));
                                        send("getProdukByKodeProduk", map, queue, listener);
                                        return;
                                    }
                                    send("getKolektifList", n_2.f("menuid", value), queue, listener);
                                    return;
                                }
                                send("getKolektifListNomor", n_2.f("id_list", value), queue, listener);
                                return;
                            }
                            send("getPaymentDetail", n_2.f("paymentid", value), queue, listener);
                            return;
                        }
                        HashMap map = n_2.f("tujuan", value);
                        // Same 15000 ms timeout as getOmniKode, set before send reads it.
                        timeoutMs = 15000;
                        encrypted = Boolean.TRUE;
                        send("getOmniProduk", map, queue, listener);
                        return;
                    }
                    send("getKota", n_2.f("provinsi", value), queue, listener);
                    return;
                }
                send("getDistrik", n_2.f("kota", value), queue, listener);
                return;
            }
            HashMap map = new HashMap<>();
            try {
                // Same encoding chain as the other PIN fields; when it throws, the map stays empty
                // and deleteBiometric is still sent.
                map.put("pin", CommonUtils.encryptRsa(Tools.encode(value.getBytes()), AppPrefs.getPublicKey(context)));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                CommonUtils.logError(context, "DeleteBiometricRequest EncryptRSA()", e);
            }
            encrypted = Boolean.TRUE;
            send("deleteBiometric", map, queue, listener);
            return;
        }
        HashMap map = n_2.f("idtiket", value);
        encrypted = Boolean.TRUE;
        send("batalTiketDeposit", map, queue, listener);
    }
}

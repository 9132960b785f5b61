/*
 * One instance plays one of two roles, set by kind. For kinds 13 to 20 it carries a destination
 * number and product, and the payment chosen on the confirm sheet starts a PIN-guarded InquiryTask
 * that is stored on the concrete activity. For kind 21 it carries the wait dialog and handles the
 * network reply that returns the detailed product.
 */
package callbacks;

import android.app.Activity;
import android.support.v4.media.b_2;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;
import base.BaseResponse;

import org.json.JSONObject;

import dialog.AlertDialog;
import listeners.ResponseListener;
import transaction.InquiryTask;

/**
 * Listener of the product-confirm sheet for the purchase screens (kinds 13 to 20): the picked
 * payment method starts the purchase of the product for the number, which first asks the PIN
 * (the task is kept on the screen, whose onAuthenticated then runs it). Kind 21 is the reply of
 * getSidompulProdukDetail: the wait dialog closes and the detailed product is submitted.
 */
public final class DetailCallback implements ProductConfirmListener, ResponseListener {
    public final Activity host;
    /**
     * Holds a String number for kinds 13 to 20 and the b_2 wait dialog for kind 21. Each method
     * casts it to what its kind needs.
     */
    public final Object nomorOrDialog;
    public final Object product;
    public final int kind;

    public DetailCallback(Activity host, Object nomorOrDialog, Object product, int kind) {
        this.host = host;
        this.nomorOrDialog = nomorOrDialog;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public void onPaymentSelected(PaymentMethodModel method) {
        // This cast comes before the switch, so only kinds 13 to 20 may call this method. For kind
        // 21 the field holds the dialog.
        String nomor = (String) nomorOrDialog;
        switch (kind) {
            case 13: {
                NewTransaksiPilihOperator activity = (NewTransaksiPilihOperator) host;
                // Every case builds the same task. Only the activity class and the field that
                // keeps the task differ: transactionHandler on the NewTransaksi screens and
                // presenter on the TransaksiElektrik ones. The stored task is what the screen's
                // onAuthenticated runs later.
                activity.transactionHandler = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 14: {
                NewTransaksiPrefixFilter activity = (NewTransaksiPrefixFilter) host;
                activity.transactionHandler = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 15: {
                NewTransaksiSingleProduk activity = (NewTransaksiSingleProduk) host;
                activity.transactionHandler = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 16: {
                TransaksiElektrikFilterOperatorActivity activity = (TransaksiElektrikFilterOperatorActivity) host;
                activity.presenter = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 17: {
                TransaksiElektrikFilterProdukActivity activity = (TransaksiElektrikFilterProdukActivity) host;
                activity.presenter = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 18: {
                TransaksiElektrikNominalActivity activity = (TransaksiElektrikNominalActivity) host;
                activity.presenter = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 19: {
                TransaksiElektrikPilihOperatorActivity activity = (TransaksiElektrikPilihOperatorActivity) host;
                activity.presenter = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            case 20: {
                TransaksiElektrikPilihProdukActivity activity = (TransaksiElektrikPilihProdukActivity) host;
                activity.presenter = askPin(activity, new InquiryTask(nomor, product, activity.menu, method, 6, 0, 0, activity));
                break;
            }
            default:
                // Any other kind starts no purchase.
                break;
        }
    }

    /**
     * The task waits for the PIN: execute() without a PIN opens the PIN dialog for the host.
     */
    private static InquiryTask askPin(AppCompatActivity activity, InquiryTask task) {
        // host is set before execute(), because execute() opens the PIN dialog for that host. The
        // same task instance is returned so the caller can keep it.
        task.enabled = false;
        task.host = activity;
        task.execute();
        return task;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        TransaksiSidompulActivity activity = (TransaksiSidompulActivity) host;
        // The dialog closes on the UI thread before parsing, so it is gone on success, failure and
        // exception alike.
        activity.runOnUiThread(() -> ((b_2) nomorOrDialog).a());
        try {
            BaseResponse response = new BaseResponse(jsonObject, activity);
            if ((Boolean) response.success) {
                JSONObject data = ((JSONObject) response.body).getJSONObject("data");
                // The "data" object is turned back into text and mapped by Gson onto
                // SidompulProdukModel. The submission is posted to the UI thread because this
                // reply may arrive off it.
                SidompulProdukModel detail = new Gson().fromJson(data.toString(), SidompulProdukModel.class);
                activity.runOnUiThread(() -> activity.submitSidompulProduct(detail));
            } else {
                // If the server refuses, its own message is shown under the fetch-failed title.
                new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.gagal_mengambil_produk), (String) response.message);
            }
        } catch (Exception e) {
            // A bad body, a missing "data" or a decrypt failure ends here and shows a generic
            // fetch-failed alert.
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.gagal_mengambil_produk);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Only kind 21 holds a dialog to close; for the other kinds the field is a String. FALSE
        // is returned in every case.
        if (kind == 21) host.runOnUiThread(() -> ((b_2) nomorOrDialog).a());
        return Boolean.FALSE;
    }
}

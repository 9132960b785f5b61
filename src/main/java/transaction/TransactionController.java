/*
 * Turns the server's reply to a transaction submission into either a direct call to resultListener
 * or an alert whose callbacks make that call later. Collective purchases paid from the saldo go to
 * handleKolektifResponse, and other saldo purchases are sorted by status code. Gateway payments
 * open the payment detail screen and close the current activity. The shared InquiryTask supplies
 * the context and payment settings, and the alerts resubmit it. Every reply and error path starts
 * with progress.a().
 */
package transaction;

import callbacks.PaymentListener;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import dialog.AlertDialog;

import base.BaseResponse;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.PaymentDetailActivity;
import com.m23.mitrashb17.models.objects.PaymentModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.GenericResponse;
import com.m23.mitrashb17.models.responses.StringDataResponse;
import com.m23.mitrashb17.models.responses.TransactionResponse;

import app.dialog.OnDismissCallback;


import app.util.CommonUtils;

import crash.CrashReporter;

import listeners.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transaction controller — handles API response callbacks for transaction submission.
 */
public final class TransactionController implements ResponseListener {

    public final InquiryTask host;
    public final android.support.v4.media.b_2 progress;
    /**
     * Results reported here include the reply's own status, 2 for a failure and 502 for a failed
     * collective purchase.
     */
    public final PaymentListener resultListener;

    public TransactionController(InquiryTask host, android.support.v4.media.b_2 progress, PaymentListener resultListener) {
        this.host = host;
        this.progress = progress;
        this.resultListener = resultListener;
    }

    public final void handleKolektifResponse(JSONObject json) {
        try {
            progress.a();
            // The reply is parsed as a StringDataResponse for success, code and value, and again
            // as a TransactionResponse for saldo, product and operator.
            StringDataResponse strResp = new StringDataResponse(json, host.context, 4);

            if ((Boolean) strResp.success) {
                TransactionResponse txResp = new TransactionResponse(json, host.context);
                // One reply for several destinations lists each one's result in data.hasil; each
                // becomes its own row, keyed by its own tujuan, with its own priced product (an
                // inquired bill) where the row has one.
                JSONObject data = ((JSONObject) strResp.body).optJSONObject("data");
                // An empty hasil array gives no callback at all, while a missing one falls back to
                // the single call below. Example: rows {status 1, tujuan A, data.produk P} and
                // {status 2, tujuan B} give two calls, the first with P and the second with the
                // reply's own product.
                JSONArray hasil = data == null ? null : data.optJSONArray("hasil");
                for (int i = 0; hasil != null && i < hasil.length(); i++) {
                    // A row without status, pesan or tujuan throws and ends the loop in the catch
                    // block; rows before it are already reported and later ones are not.
                    JSONObject row = hasil.getJSONObject(i);
                    JSONObject rowData = row.optJSONObject("data");
                    ProductModel product = rowData == null || !rowData.has("produk") ? txResp.product
                        : new Gson().fromJson(rowData.getJSONObject("produk").toString(), ProductModel.class);
                    resultListener.onProductSelected(row.getInt("status"), row.getString("pesan"),
                        txResp.saldo, row.getString("tujuan"), product, txResp.operator);
                }
                if (hasil == null) {
                    resultListener.onProductSelected(txResp.status, (String) txResp.message,
                        txResp.saldo, strResp.value, txResp.product, txResp.operator);
                }
            } else if (strResp.code == 502) {
                new AlertDialog(host.context, R.drawable.alert_image, "Transaksi Gagal",
                    (String) strResp.message,
                    new TransactionCallbacks(this, 2, strResp));
            } else {
                resultListener.onProductSelected(2, (String) strResp.message,
                    "0", strResp.value, null, null);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            progress.a();
            CommonUtils.logError(host.context, "TransaksiController KolektifRequest()", e);
            e.printStackTrace();
        }
    }

    @Override
    public final Boolean onError(VolleyError error) {
        // Only progress.a() runs; resultListener is not told.
        progress.a();
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject json) {
        // A bulk purchase paid from the saldo answers one result per destination; paid through a
        // gateway it answers its payment, as a single purchase does.
        if (host.bulk && (host.paymentMethod == null || host.paymentMethod.getId().equals("-1"))) {
            handleKolektifResponse(json);
            return;
        }
        try {
            progress.a();
            BaseResponse statusResp = new BaseResponse(json, host.context);

            // The alert's TransactionCallbacks kind 3 later reports result 2 with this message.
            if (!((Boolean) statusResp.success)) {
                new AlertDialog(host.context, R.drawable.alert_image, "Transaksi Gagal",
                    (String) statusResp.message, new TransactionCallbacks(this, 3, statusResp));
                return;
            }

            // Code 19 asks whether to repeat a double transaction: OK through DialogCallbacks kind
            // 0 sets host.state to 1 and submits again. If building the alert fails, the error is
            // only logged.
            if (statusResp.code == 19) {
                Context ctx = host.context;
                try {
                    TransactionResponse txResp = new TransactionResponse(json, ctx);
                    Drawable dialogIcon = ContextCompat.getDrawable(ctx, R.drawable.info_image);
                    String dialogTitle = ctx.getString(R.string.transaksi_double);
                    String customMsg = (String) txResp.message;
                    DialogCallbacks dc = new DialogCallbacks(this, txResp, 0);
                    new AlertDialog(ctx, dialogIcon, customMsg, dialogTitle, dc);
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                    CommonUtils.logError(ctx, "TransaksiController resendTransaksiDialog()", e);
                    return;
                }
            }

            Context ctx = host.context;

            if (host.paymentMethod == null ||
                host.paymentMethod.getId().equals("-1")) {

                TransactionResponse txResp = new TransactionResponse(json, ctx);
                int status = txResp.status;

                switch (status) {
                    case 1:
                        // Status 1 is reported at once for transaction type 5 or an unconfirmed
                        // purchase; otherwise the success alert reports it on OK.
                        if (host.transactionType == 5 || !host.confirmed) {
                            resultListener.onProductSelected(txResp.status,
                                (String) txResp.message, txResp.saldo, txResp.idTrx,
                                txResp.product, txResp.operator);
                        } else {
                            new AlertDialog(host.context, R.drawable.ic_check,
                                "Transaksi Berhasil", (String) txResp.message,
                                new DialogCallbacks(this, txResp, 2));
                        }
                        break;
                    // In the status alerts, OK reports result 1 with the stored reply, and cancel
                    // or dismiss reports 0. Statuses 2 and 3 get a plain alert without callbacks,
                    // so resultListener hears nothing.
                    case 0:
                        new AlertDialog(host.context, R.drawable.ic_sand_clock,
                            "Belum Proses", (String) txResp.message,
                            new DialogCallbacks(this, txResp, 1));
                        break;
                    case 2:
                    case 3:
                        new AlertDialog(R.drawable.alert_image, ctx,
                            "Transaksi Gagal", (String) txResp.message);
                        break;
                    case 5:
                        new AlertDialog(host.context, R.drawable.ic_sand_clock,
                            "Sedang Diproses",
                            "Transaksi Berhasil Terkirim Dan Sedang Dalam Proses",
                            new DialogCallbacks(this, txResp, 3));
                        break;
                    case 8:
                        new AlertDialog(host.context, R.drawable.ic_sand_clock,
                            "Pending", "Transaksi Pending",
                            new DialogCallbacks(this, txResp, 4));
                        break;
                    case 23:
                        new AlertDialog(host.context, R.drawable.ic_sand_clock,
                            "Transaksi Diproses", (String) txResp.message,
                            new DialogCallbacks(this, txResp, 5));
                        break;
                    default:
                        new AlertDialog(host.context, R.drawable.alert_image,
                            "Status Unknown: " + String.valueOf(status),
                            (String) txResp.message,
                            (OnDismissCallback) new DialogCallbacks(this, txResp, 6));
                        break;
                }
            } else {
                // Payment method-based transaction result
                GenericResponse genericResp = new GenericResponse(json, ctx, 4);
                // The result must be a PaymentModel, and host.context must be an Activity, because
                // it is finished after the detail screen opens.
                PaymentModel payment = ((PaymentModel) genericResp.result);
                Intent detailIntent = new Intent(ctx, PaymentDetailActivity.class);
                detailIntent.putExtra("paymentid", String.valueOf(payment.getId()));
                ctx.startActivity(detailIntent);
                ((Activity) ctx).finish();
            }

        } catch (Exception e) {
            progress.a();
            CommonUtils.logError(host.context, "TransaksiController TransaksiRequest()", e);
            e.printStackTrace();
            CrashReporter.getInstance().report(e);
            // DialogCallbacks kind 7 carries no response: OK submits the same InquiryTask again
            // and cancel does nothing.
            new AlertDialog(host.context, R.drawable.alert_image,
                "Gagal Memproses", "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi",
                new DialogCallbacks(this, null, 7));
        }
    }
}

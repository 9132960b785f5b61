package androidx.recyclerview.widget;

import android.app.Activity;

import app.adapters.CategoryMenuListener;
import app.listeners.HistoryDataListener;
import items.ListItem;
import app.callback.CetakCallback;
import app.callback.EditHargaProdukClickListener;
import app.dialog.OnDismissCallback;
import app.dialog.OperatorPickListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;
import app.util.CommonUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.m23.mitrashb17.activity.DownlineListActivity;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.activity.KategoriMenuActivity;
import com.m23.mitrashb17.activity.Splash;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KategoriModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import java.util.ArrayList;

import org.json.JSONObject;

import transaction.InquiryTask;
import callbacks.PaymentListener;

/**
 * One callback class for many screens; the kind given at construction picks what it does (kind
 * numbers must not change). m is the host.
 * <ul>
 * <li>1: holder of CetakCallback for StrukSettingsFragment (reads m). 2: dismiss of the "struk"
 * error alert closes CetakActivity.</li>
 * <li>5, 8, 13, 20, 25, 27: listener of a list/detail request; the host reads the reply. 10: listener
 * of the error log sent by CommonUtils.reportError, whose reply needs nothing.</li>
 * <li>7: operator picked in OperatorPickerDialog (EditHargaProduk). 15: menu picked
 * (KategoriMenuActivity). 19: the FCM token for Splash. 30: only carries the
 * holder.ActivityHolder of LoginActivity for LoginResponseRunnable.</li>
 * <li>21, 26, 28, 29: result of a transaction; 22-24: product confirmation callback.</li>
 * </ul>
 */
public final class o0_2 implements ResponseListener, OnDismissCallback, OperatorPickListener, CategoryMenuListener,
        OnSuccessListener<String>, ProductConfirmListener, PaymentListener, HistoryDataListener {
    public final int kind;
    public final Object m;

    public o0_2(int kind, Object host) {
        this.kind = kind;
        this.m = host;
    }

    /** Row tap in DaftarProdukActivity's price list (kind 3): the list only shows prices. */
    @Override
    public void onItemClick(ListItem item) {
    }

    @Override
    public final Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            case 5:
                ((DownlineListActivity) m).onDownlineResponse(response);
                return;
            case 8:
                ((EditHargaProdukActivity) m).onProdukResponse(response);
                return;
            case 13:
                ((HadiahActivity) m).onRewardsResponse(response);
                return;
            case 20:
                ((TransaksiDetailActivity) m).onDetailResponse(response);
                return;
            case 25:
                ((TransaksiElektrikActivity) m).onOperatorsResponse(response);
                return;
            case 27:
                ((TransaksiElektrikFilterProdukActivity) m).onOperatorsResponse(response);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDismiss() {
        if (kind == 2) {
            ((CetakCallback) m).activity.finish();
        }
    }

    @Override
    public final void onOperatorPicked(OperatorModel operator, ArrayList operators) {
        // kind 7: the price editor loads the products of the picked operator
        EditHargaProdukActivity activity = ((EditHargaProdukClickListener) m).activity;
        activity.operator = operator;
        activity.loadOperator();
    }

    @Override
    public final void onMenuSelected(KategoriMenuModel menu) {
        // kind 9: a menu of EditProdukActivity opens its price editor
        if (kind == 9) {
            CommonUtils.showMenuItem((AppCompatActivity) m, menu);
            return;
        }
        // kind 15
        CommonUtils.openMenu((KategoriMenuActivity) m, menu);
    }

    @Override
    public final void onCategorySelected(KategoriModel kategori) {
    }

    @Override
    public final void onSuccess(String token) {
        // kind 19: the session requests go out with the messaging token
        Splash splash = (Splash) m;
        Splash.requestWithRetry(splash, token);
        Splash.requestSession(splash, token);
    }

    /** Builds the purchase for the chosen method and asks for the PIN (kinds 22-24). */
    private InquiryTask askPin(AppCompatActivity host, InquiryTask task) {
        task.enabled = false;
        task.host = host;
        task.execute();
        return task;
    }

    @Override
    public final void onPaymentSelected(PaymentMethodModel method) {
        switch (kind) {
            case 22: {
                NewTransaksiPilihOperator host = (NewTransaksiPilihOperator) m;
                host.transactionHandler = askPin(host, new InquiryTask(host.selectedNumber, host.product, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 23: {
                NewTransaksiPrefixFilter host = (NewTransaksiPrefixFilter) m;
                host.transactionHandler = askPin(host, new InquiryTask(host.selectedNumber, host.product, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 24: {
                NewTransaksiSingleProduk host = (NewTransaksiSingleProduk) m;
                host.transactionHandler = askPin(host, new InquiryTask(host.selectedNumber, host.product, host.menu, method, 6, 0, 0, host));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        switch (kind) {
            case 21: {
                // Kolektif: 502 backs out, any other result becomes a row of the result list.
                NewTransaksiKolektif host = (NewTransaksiKolektif) m;
                if (status == 502) {
                    host.onBackPressed();
                } else {
                    // The reply runs on Volley's thread: the row is added on the UI thread, once the
                    // result page pushed before the request is in place.
                    host.runOnUiThread(() -> host.nominalFragment.addKolektifItem(new KolektifTransaksiModel(idTrx, String.valueOf(status), message, saldo, product)));
                }
                return;
            }
            case 26:
                if (status != 2) {
                    ((TransaksiElektrikFilterOperatorActivity) m).finish();
                }
                return;
            case 28:
                if (status != 2) {
                    ((TransaksiElektrikInqueryActivity) m).finish();
                }
                return;
            case 29:
                if (status != 2) {
                    ((TransaksiElektrikNominalActivity) m).finish();
                }
                return;
            default:
                return;
        }
    }
}

package androidx.recyclerview.widget;

import android.app.Activity;
import android.content.Context;

import app.callback.ButtonEnableRunnable;
import app.callback.DialogOptionListener;
import app.callback.EditDownlineClickListener;
import app.callback.EditProfilClickListener;
import app.callback.GantiPinClickListener;
import app.callback.KomplainClickListener;
import app.callback.MultiActionCallback;
import dialog.AlertDialog;
import app.dialog.DialogActionListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;
import app.transaksi.InquiryResultFragment;
import app.transaksi.TokenInquiryFragment;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.RegisterDownlineActivity;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import base.BaseResponse;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import transaction.InquiryTask;
import callbacks.PaymentListener;

/**
 * One callback class for many screens; the kind given at construction picks what it does (kind
 * numbers must not change, other classes branch on them). n is the host, arg the value the host
 * handed over.
 * <ul>
 * <li>0-8: listener of a save request sent with a progress dialog (arg): closes the progress,
 * shows the server's message; on success the dialog's MultiActionCallback closes the screen.</li>
 * <li>9: confirm of the top-up payment detail (arg = the payment method).</li>
 * <li>12: confirm of "continue the kolektif transaction" (arg = the checked numbers).</li>
 * <li>10, 13, 16, 18, 19, 26-29: callback of the product confirmation (c0_2): builds the
 * InquiryTask for the chosen payment method and asks the PIN; the host runs it from
 * onAuthenticated.</li>
 * <li>14, 15, 17, 20, 23-25: result of an inquiry (arg = the destination number): a successful
 * inquiry opens the bill detail, otherwise the server's message is shown.</li>
 * </ul>
 */
public final class s1_2 implements ResponseListener, DialogActionListener, ProductConfirmListener, PaymentListener {
    public final Object n;
    public final int kind;
    public final Object arg;

    public s1_2(Object host, int kind, Object arg) {
        this.n = host;
        this.kind = kind;
        this.arg = arg;
    }

    /** The screen the save-request kinds belong to. */
    private Activity requestActivity() {
        switch (kind) {
            case 0:
            case 4:
                return (Activity) ((MultiActionCallback) ((DialogOptionListener) n).holder).owner;
            case 1:
                return ((EditDownlineClickListener) n).activity;
            case 2:
                return ((EditProfilClickListener) n).activity;
            case 3:
                return ((GantiPinClickListener) n).activity;
            case 5:
                return ((app.callback.HapusAkunClickListener) ((MultiActionCallback) n).owner).activity;
            case 6:
                return ((KomplainClickListener) n).activity;
            case 7:
                return ((app.callback.RegisterClickHandler) n).activity;
            default:
                return (Activity) n;
        }
    }

    @Override
    public final Boolean onError(VolleyError error) {
        if (arg instanceof android.support.v4.media.b_2) {
            ((android.support.v4.media.b_2) arg).a();
            Activity activity = requestActivity();
            if (kind == 1) {
                activity.runOnUiThread(new ButtonEnableRunnable(this, 0));
            }
            new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.terjadi_kesalahan), activity.getString(R.string.request_exception));
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject response) {
        android.support.v4.media.b_2 progress = (android.support.v4.media.b_2) arg;
        progress.a();
        Activity activity = requestActivity();
        if (kind == 1) {
            activity.runOnUiThread(new ButtonEnableRunnable(this, 0));
        }
        try {
            BaseResponse result = new BaseResponse(response, activity);
            if (!((Boolean) result.success)) {
                new AlertDialog(R.drawable.alert_image, activity, "Gagal", (String) result.message);
                return;
            }
            int type;
            switch (kind) {
                case 0:
                    // The downline status is saved: the message shows and the list reloads, so the
                    // card and its option carry the new status.
                    new AlertDialog(R.drawable.check_image, activity, "Berhasil", (String) result.message);
                    new app.network.ApiRequest(activity, ((com.m23.mitrashb17.activity.DownlineListActivity) activity).session, new o0_2(5, activity), 13);
                    return;
                case 1:
                    type = 3;
                    break;
                case 2:
                    type = 8;
                    break;
                case 3:
                    type = 7;
                    break;
                case 4:
                    type = 9;
                    break;
                case 5:
                    type = 11;
                    break;
                case 6:
                    type = 13;
                    break;
                case 7:
                    // registered: OK opens MainActivity
                    type = 16;
                    break;
                default:
                    type = 18;
                    break;
            }
            new AlertDialog(activity, R.drawable.check_image, "Berhasil", (String) result.message, new MultiActionCallback(type, this));
        } catch (Exception e) {
            app.util.CommonUtils.reportError(activity, "s1_2 onResponse()", e);
            new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.terjadi_kesalahan), activity.getString(R.string.request_exception));
        }
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 9: {
                // Top-up continues with the method chosen in the payment detail dialog.
                PaymentMethodModel method = (PaymentMethodModel) arg;
                TopupActivity.submitTopup(((app.callback.TopupPaymentHandler) ((MultiActionCallback) n).owner).activity, Integer.parseInt(method.getId()));
                return;
            }
            case 12: {
                // submitSelected reads destinations as KolektifTransaksiModel (the rows of a
                // kolektif result); the checked numbers of a list become such rows first.
                ArrayList<KolektifTransaksiModel> rows = new ArrayList<>();
                for (Object o : (ArrayList) arg) {
                    rows.add(new KolektifTransaksiModel(((KolektifListNomorModel) o).getNomor(), null, null, null, null));
                }
                ((NewTransaksiKolektif) n).submitSelected(rows);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
    }

    /** Builds the transaction for the chosen method and asks for the PIN. */
    private InquiryTask askPin(AppCompatActivity host, InquiryTask task) {
        task.enabled = false;
        task.host = host;
        task.execute();
        return task;
    }

    @Override
    public final void onPaymentSelected(PaymentMethodModel method) {
        switch (kind) {
            case 10: {
                NewTransaksiKolektif host = (NewTransaksiKolektif) n;
                InquiryTask task = new InquiryTask((String) arg, host.product, host.menu, method, 6, 9, 1, host);
                // One result per destination, each a row of the kolektif result.
                task.bulk = true;
                host.transactionHandler = askPin(host, task);
                return;
            }
            case 13: {
                NewTransaksiNominalActivity host = (NewTransaksiNominalActivity) n;
                // NominalListener reads the product the result is for.
                host.product = (ProductModel) arg;
                host.transactionHandler = askPin(host, new InquiryTask(host.pendingNumber, arg, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 16: {
                NewTransaksiPrefixInput host = (NewTransaksiPrefixInput) n;
                host.transactionHandler = askPin(host, new InquiryTask(host.SelectedNumber, arg, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 18: {
                TransaksiDigiposActivity host = (TransaksiDigiposActivity) n;
                host.presenter = askPin(host, new InquiryTask(host.nomor, arg, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 19: {
                TransaksiElektrikActivity host = (TransaksiElektrikActivity) n;
                host.presenter = askPin(host, new InquiryTask(host.nomor, arg, host.menu, method, 6, 0, 0, host));
                return;
            }
            case 26: {
                TransaksiRitaActivity host = (TransaksiRitaActivity) n;
                host.request = askPin(host, new InquiryTask(host.nomor, arg, host.kategoriMenu, method, 6, 0, 0, host));
                return;
            }
            case 27: {
                TransaksiSidompulActivity host = (TransaksiSidompulActivity) n;
                host.request = askPin(host, new InquiryTask(host.nomor, arg, host.kategoriMenu, method, 6, 0, 0, host));
                return;
            }
            case 28: {
                TransaksiSimpleActivity host = (TransaksiSimpleActivity) n;
                host.request = askPin(host, new InquiryTask(host.nomor, arg, host.kategoriMenu, method, 6, 0, 0, host));
                return;
            }
            case 29: {
                // Bulk voucher: the destinations are joined in arg.
                TransaksiVoucherActivity host = (TransaksiVoucherActivity) n;
                host.request = askPin(host, new InquiryTask((String) arg, host.product, host.kategoriMenu, method, 6, 9, 1, host));
                host.request.bulk = true;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        // Inquiry results: status 1 shows the bill; any other status leaves the screen as it is
        // (TransactionController already showed the server's message).
        if (status != 1) {
            return;
        }
        String nomor = (String) arg;
        switch (kind) {
            case 14: {
                NewTransaksiPilihOperator host = (NewTransaksiPilihOperator) n;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.menu.getNama()), host.menu.getNama());
                return;
            }
            case 15: {
                NewTransaksiPrefixFilter host = (NewTransaksiPrefixFilter) n;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.menu.getNama()), host.menu.getNama());
                return;
            }
            case 17: {
                NewTransaksiSingleProduk host = (NewTransaksiSingleProduk) n;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.menu.getNama()), host.menu.getNama());
                return;
            }
            case 20: {
                TransaksiElektrikInqueryActivity host = (TransaksiElektrikInqueryActivity) n;
                // A pick of the inquired product confirms it as the inquiry priced it.
                host.inquired = product;
                host.operator = operator;
                // The bill comes with the first operator's products; the host is the
                // ProductChoiceListener the pick goes to (as NominalListener does for type 43).
                host.pushFragment(TokenInquiryFragment.newInstance(nomor, message, (String) host.menu.getOperators().get(0), host.menu), host.menu.getNama());
                return;
            }
            case 23: {
                TransaksiPpobActivity host = (TransaksiPpobActivity) n;
                // No product was picked on this screen: Bayar confirms the inquired one.
                host.product = product;
                host.operator = operator;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.kategoriMenu.getNama()), host.kategoriMenu.getNama());
                return;
            }
            case 24: {
                TransaksiPpobCariProdukActivity host = (TransaksiPpobCariProdukActivity) n;
                // Bayar confirms the inquired product: its price is the bill plus the admin fee.
                host.product = product;
                host.operator = operator;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.kategoriMenu.getNama()), host.kategoriMenu.getNama());
                return;
            }
            case 25: {
                TransaksiPpobPilihOperatorActivity host = (TransaksiPpobPilihOperatorActivity) n;
                // Bayar confirms the inquired product: its price is the bill plus the admin fee.
                host.product = product;
                host.operator = operator;
                host.pushFragment(InquiryResultFragment.newInstance(nomor, message, saldo, idTrx, host.kategoriMenu.getNama()), host.kategoriMenu.getNama());
                return;
            }
            default:
                return;
        }
    }
}

/*
 * Bundles many unrelated callbacks into one class; type and owner decide what each interface
 * method does, and each branch casts owner to the object it expects. Several entry points only
 * forward: onConfirm goes to onBack, which sends type 12 and e3.i_2 owners on to onAction;
 * onProductSelected goes to onProductConfirmed, onPaymentSelected to onPaymentMethodSelected, and
 * onFailure to h. onPaymentMethodChosen, onNavigationItemSelected, h, onPaymentMethodSelected and
 * onMenuItemClick ignore type and depend only on owner's class. Creating an instance with a type
 * and an owner that don't match leads to a ClassCastException when the callback fires, not when it
 * is built.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.s1_2;

import app.dialog.ActionCallback;
import app.dialog.DialogActionListener;
import app.dialog.PrintRequest;
import app.dialog.ProgressListener;
import dialog.AlertDialog;
import callbacks.ProductConfirmListener;
import app.network.ApiRequest2;
import listeners.ResponseListener;
import app.transaksi.InquiryResultFragment;
import app.util.CommonUtils;
import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import filter.FilterOption;
import transaction.InquiryTask;
import callbacks.PaymentListener;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.DaftarProdukActivity;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.EditProdukActivity;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.activity.HapusAkunActivity;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.MainActivity;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.activity.RegisterDownlineActivity;
import com.m23.mitrashb17.activity.Splash;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.activity.TransferSaldoActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentItemModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.DaftarProdukResponse;
import com.m23.mitrashb17.models.responses.GenericResponse;
import com.m23.mitrashb17.models.responses.KategoriResponse;
import com.m23.mitrashb17.models.responses.KotaResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MultiActionCallback implements ResponseListener, ActionCallback, DialogActionListener,
        BottomNavigationView.OnNavigationItemSelectedListener, OnFailureListener, ProgressListener,
        Toolbar.OnMenuItemClickListener, PaymentListener, ProductConfirmListener {
    // Selects which of the bundled callback behaviours this instance performs.
    public final int type;
    /**
     * Nothing checks owner's class at construction; each method casts it when it runs.
     */
    public final Object owner;

    public MultiActionCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onPaymentMethodChosen(PaymentMethodModel model) {
        // An id of "-1" submits the top-up straight away with -1 and skips the breakdown dialog;
        // for any other method the two-item breakdown below is shown first.
        boolean isDefault = model.getId().equals("-1");
        Object owner = this.owner;
        if (isDefault) {
            TopupActivity.submitTopup(((TopupPaymentHandler) owner).activity, -1);
        } else {
            ArrayList list = new ArrayList<>();
            TopupPaymentHandler handler = (TopupPaymentHandler) owner;
            TopupActivity activity = handler.activity;
            // Both items take the current nominal as text: with a nominal of 50000, the top-up
            // item and the admin item built from the chosen method each receive "50000".
            list.add(PaymentItemModel.newTopupItem(activity, String.valueOf(activity.getNominal())));
            TopupActivity activity2 = handler.activity;
            list.add(PaymentItemModel.newAdminItem(activity2, model, String.valueOf(activity2.getNominal())));
            // The breakdown goes to a PrintRequest together with an s1_2 holding code 9 and the
            // chosen model, and it is shown on the UI thread.
            new PrintRequest(handler.activity, list, new s1_2(this, 9, model)).showOnUiThread();
        }
    }

    @Override
    public final void onAction() {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 12:
                {
                    // Type 12 sends request code 20 with the logged-in user's id on the
                    // HapusAkunActivity's own queue, along with a progress object.
                    HapusAkunClickListener listener = (HapusAkunClickListener) owner;
                    HapusAkunActivity activity = listener.activity;
                    android.support.v4.media.b_2 progress = new android.support.v4.media.b_2(
                            R.drawable.main_logo_light_small, activity, "", "");
                    HapusAkunActivity activity2 = listener.activity;
                    String id = activity2.user.getId();
                    RequestQueue apiService = activity2.apiService;
                    s1_2 callback = new s1_2(this, 5, progress);
                    new ApiRequest2(20, activity2, apiService, callback, id);
                    return;
                }
            default:
                {
                    // Any other type reads four fields of the owner, casts them to a
                    // TransferSaldoActivity, two Strings and a FilterOption, and hands them to
                    // startTransfer with 1.
                    e3.i_2 holder = (e3.i_2) owner;
                    TransferSaldoActivity activity = (TransferSaldoActivity) holder.p;
                    String n1 = (String) holder.n;
                    String m1 = (String) holder.m;
                    FilterOption option = (FilterOption) holder.o;
                    activity.startTransfer(n1, m1, option, 1);
                    return;
                }
        }
    }

    /**
     * Empty body, so cancelling the alert has no effect.
     */
    public final void d() {}

    /** Cancel of the alert: d(). */
    @Override
    public final void onCancel() {
        d();
    }

    /**
     * The bottom navigation of MainActivity (type 14): shows the tab of the item.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The return value of selectTab goes straight back to BottomNavigationView, where true
        // marks the item as selected.
        return ((MainActivity) owner).selectTab(item.getItemId());
    }

    /**
     * OK of the alert: onBack. The delete-account confirmation (type 12) and the transfer
     * confirmation (an e3.i_2 owner) go on in onAction.
     */
    @Override
    public final void onConfirm() {
        onBack();
    }

    public final void onBack() {
        // Most types expect an s1_2 owner whose n field holds the listener or activity to close.
        // Type 15 takes a PaymentRetryRunnable directly. Any unlisted type reaches the default,
        // which assumes n is a RegisterDownlineActivity.
        int type = this.type;
        Object owner = this.owner;
        // This check runs before the switch, so type 12 and any e3.i_2 owner never reach the
        // finish branches below.
        if (type == 12 || owner instanceof e3.i_2) {
            onAction();
            return;
        }
        switch (type) {
            case 3:
                ((EditDownlineClickListener) ((s1_2) owner).n).activity.finish();
                return;
            case 7:
                ((GantiPinClickListener) ((s1_2) owner).n).activity.finish();
                return;
            case 8:
                ((EditProfilClickListener) ((s1_2) owner).n).activity.finish();
                return;
            case 9:
                ((HadiahActivity) ((MultiActionCallback) ((DialogOptionListener) ((s1_2) owner).n).holder).owner)
                        .finish();
                return;
            case 11:
                {
                    // Clear the stored session; failures here must not block the logout.
                    try {
                        Context applicationContext = ((HapusAkunClickListener) ((MultiActionCallback) ((s1_2) owner).n)
                                .owner).activity.getApplicationContext();
                        AppPrefs.clearToken(applicationContext.getApplicationContext(), "");
                        AppPrefs.clearUser(applicationContext.getApplicationContext(), "", null);
                        // deleteToken returns a Task that is not awaited, so the logout below goes
                        // ahead without waiting for it to finish.
                        FirebaseMessaging.getInstance().deleteToken();
                    } catch (Exception e) {}
                    s1_2 callback = (s1_2) owner;
                    HapusAkunActivity activity = ((HapusAkunClickListener) ((MultiActionCallback) callback.n).owner)
                            .activity;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // The login screen is started with "mainactivity" set to false, then the
                    // account-deletion activity finishes, so Back does not return to it.
                    intent.putExtra("mainactivity", false);
                    Object listener = callback.n;
                    ((HapusAkunClickListener) ((MultiActionCallback) listener).owner).activity.startActivity(intent);
                    ((HapusAkunClickListener) ((MultiActionCallback) listener).owner).activity.finish();
                    return;
                }
            case 13:
                ((KomplainClickListener) ((s1_2) owner).n).activity.finish();
                return;
            case 15:
                ((PaymentRetryRunnable) owner).owner.activity.finish();
                return;
            case 16:
                {
                    s1_2 callback = (s1_2) owner;
                    Context context = ((RegisterClickHandler) callback.n).activity;
                    Object handler = callback.n;
                    RegisterActivity activity = ((RegisterClickHandler) handler).activity;
                    // MainActivity is started before the register activity finishes, which takes
                    // the register screen off the back stack.
                    context.startActivity(new Intent(activity, MainActivity.class));
                    ((RegisterClickHandler) handler).activity.finish();
                    return;
                }
            default:
                ((RegisterDownlineActivity) ((s1_2) owner).n).finish();
                return;
        }
    }

    @Override
    public final Boolean onError(VolleyError e) {
        // Type 5 answers null while every other type answers Boolean.FALSE; the caller decides
        // what null means.
        switch (type) {
            case 1:
                return Boolean.FALSE;
            case 5:
                return null;
            case 6:
                return Boolean.FALSE;
            case 17:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is ignored; every failure leads to the same retry in h.
        h(e);
    }

    public final void h(Exception e) {
        // Owner is assumed to be Splash whatever the type is. The retried request is issued first,
        // then the session request, both with empty strings.
        Splash splash = (Splash) owner;
        Splash.requestWithRetry(splash, "");
        Splash.requestSession(splash, "");
    }

    @Override
    public final void onProductSelected(int code, String message, String detail, String nomor, ProductModel model,
            OperatorModel operator) {
        onProductConfirmed(code, message, detail, nomor, model, operator);
    }

    public final void onProductConfirmed(int code, String message, String detail, String nomor, ProductModel model,
            OperatorModel operator) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 25:
                // Code 502 backs out of the kolektif screen. Any other code adds a
                // KolektifTransaksiModel whose code is the number as text, for example 200 becomes
                // "200".
                if (code == 502) {
                    ((NewTransaksiKolektif) ((s1_2) owner).n).onBackPressed();
                } else {
                    KolektifTransaksiModel kolektif = new KolektifTransaksiModel(nomor, String.valueOf(code), message,
                            detail, model);
                    ((NewTransaksiKolektif) ((s1_2) owner).n).nominalFragment.addKolektifItem(kolektif);
                }
                return;
            case 27:
                {
                    NewTransaksiPilihOperator activity = (NewTransaksiPilihOperator) owner;
                    ProductModel product = activity.product;
                    // Type 27 also treats a null product like jenisproduk 3 and shows the inquiry
                    // result. For other products the activity finishes unless code is 2; for
                    // example jenisproduk 1 with code 2 keeps the screen open.
                    if (product != null && product.getJenisproduk() != 3) {
                        if (code != 2) {
                            activity.finish();
                        }
                    } else {
                        // The inquiry fragment gets the selected number, the message, the detail
                        // and the number, and the menu name is passed again as the second argument
                        // of pushFragment.
                        activity.pushFragment(InquiryResultFragment.newInstance(activity.selectedNumber, message, detail,
                                nomor, activity.menu.getNama()),
                                activity.menu.getNama());
                    }
                    return;
                }
            case 28:
                {
                    NewTransaksiPrefixFilter activity = (NewTransaksiPrefixFilter) owner;
                    // Same rule as type 27, except that product is dereferenced directly without a
                    // null check.
                    if (activity.product.getJenisproduk() != 3) {
                        if (code != 2) {
                            activity.finish();
                        }
                    } else {
                        activity.pushFragment(InquiryResultFragment.newInstance(activity.selectedNumber, message, detail,
                                nomor, activity.menu.getNama()),
                                activity.menu.getNama());
                    }
                    return;
                }
            default:
                {
                    NewTransaksiSingleProduk activity = (NewTransaksiSingleProduk) owner;
                    // Every type other than 25, 27 and 28 expects a NewTransaksiSingleProduk owner
                    // and applies the same jenisproduk-3 rule.
                    if (activity.product.getJenisproduk() != 3) {
                        if (code != 2) {
                            activity.finish();
                        }
                    } else {
                        activity.pushFragment(InquiryResultFragment.newInstance(activity.selectedNumber, message, detail,
                                nomor, activity.menu.getNama()),
                                activity.menu.getNama());
                    }
                    return;
                }
        }
    }

    @Override
    public final void onPaymentSelected(PaymentMethodModel model) {
        onPaymentMethodSelected(model);
    }

    public final void onPaymentMethodSelected(PaymentMethodModel model) {
        // The processor is stored on the activity and marked unconfirmed before execute() runs, so
        // both are already in place while processing.
        NewTransaksiNominalActivity activity = (NewTransaksiNominalActivity) this.owner;
        // The task is built from the activity's pending number, product and menu, the chosen
        // method and the activity itself.
        InquiryTask processor = new InquiryTask(activity.pendingNumber, activity.product, activity.menu,
                model, 6, 0, 1, activity);
        activity.transactionHandler = processor;
        processor.confirmed = Boolean.FALSE;
        processor.execute();
    }

    @Override
    public final void onResponse(JSONObject object) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 1:
                try {
                    // Type 1 parses the product list; on success the response is handed to a
                    // runnable on the UI thread, otherwise an alert titled "Gagal" shows the
                    // server message.
                    DaftarProdukResponse response = new DaftarProdukResponse(object, (DaftarProdukActivity) owner, 0);
                    if ((Boolean) response.success) {
                        ((DaftarProdukActivity) owner).runOnUiThread(new o6.p_2(this, 1, response));
                    } else {
                        new AlertDialog(R.drawable.alert_image, (DaftarProdukActivity) owner, "Gagal", (String) response.message);
                    }
                } catch (Exception e) {
                    Context context = (DaftarProdukActivity) owner;
                    d6.b_2.y(context, "DaftarProdukActivity daftarProdukRequest()", e);
                    new v1.i_2(R.drawable.alert_image, context, context.getString(R.string.terjadi_kesalahan),
                            context.getString(R.string.gagal_mengambil_produk));
                }
                return;
            case 5:
                try {
                    // Type 5 does not check success before casting result to ProductModel. Any
                    // exception here is rethrown as a RuntimeException instead of being shown in a
                    // dialog as the other types do.
                    GenericResponse response = new GenericResponse(object, (EditHargaProdukActivity) owner, 1);
                    ((EditHargaProdukActivity) owner).product = (ProductModel) response.result;
                    ((EditHargaProdukActivity) owner).runOnUiThread(new androidx.activity.h_2(23, this));
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 6:
                try {
                    // produkList is assigned and the adapter's items set on the calling thread,
                    // and only after that is the refresh runnable posted.
                    KategoriResponse response = new KategoriResponse(object, (EditProdukActivity) owner);
                    ((EditProdukActivity) owner).produkList = response.kategoriList;
                    ((EditProdukActivity) owner).produkAdapter.setItems(((EditProdukActivity) owner).produkList);
                    ((EditProdukActivity) owner).runOnUiThread(new androidx.activity.h_2(25, this));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    EditProdukActivity activity = (EditProdukActivity) owner;
                    d6.b_2.y(activity, "EditProdukActivity GetKategoriRequest()", e);
                    new v1.i_2(activity, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                return;
            case 17:
                ((RegisterClickHandler) owner).activity.finish();
                return;
            default:
                try {
                    ArrayList kotaList = new KotaResponse(object, (RegisterActivity) owner).kotaList;
                    // A null city list is ignored silently: no spinner is filled and no error is
                    // shown.
                    if (kotaList != null) {
                        ArrayAdapter adapter = new ArrayAdapter<>((RegisterActivity) owner, R.layout.spinner_item,
                                kotaList);
                        // The adapter is fully prepared, including its dropdown layout, before it
                        // is passed to the UI-thread runnable.
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((RegisterActivity) owner).runOnUiThread(new o6.p_2(this, 6, adapter));
                    }
                } catch (Exception e) {
                    Context context = (RegisterActivity) owner;
                    d6.b_2.y(context, "RegisterActivity GetKotaRequest()", e);
                    new v1.i_2(R.drawable.alert_image, context, context.getString(R.string.terjadi_kesalahan),
                            context.getString(R.string.gagal_mengambil_kota));
                }
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only menu_refresh reloads the detail, and false is returned for every item.
        if (item.getItemId() == R.id.menu_refresh) {
            TransaksiDetailActivity activity = (TransaksiDetailActivity) this.owner;
            activity.loadDetail();
        }
        return false;
    }
}

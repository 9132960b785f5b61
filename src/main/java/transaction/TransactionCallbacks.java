/*
 * Acts as one listener object for several transaction screens. The kind number decides which
 * interface method does real work, and therefore what the untyped owner and context fields must
 * hold. Result alerts from TransactionController send confirm, cancel and dismiss into onDismiss,
 * which reports a failure code to the controller's resultListener. Other kinds run contact picking
 * (permission request, then picker, then filling a phone field), open the price editor for a
 * picked operator, pass a PLN inquiry result to a child fragment, or parse product and history
 * replies onto the screen.
 */
package transaction;

import callbacks.PaymentListener;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.adapters.ProductListAdapter;

import dialog.AlertDialog;

import base.BaseResponse;

import androidx.appcompat.app.AppCompatActivity;


import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.models.objects.HistoryRekapTransaksiModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.ArrayResponse;
import com.m23.mitrashb17.models.responses.OmniProdukResponse;
import app.adapters.KategoriPagerAdapter;
import app.databinding.ViewPagerListBinding;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;
import com.m23.mitrashb17.models.responses.StringDataResponse;


import crash.CrashReporter;

import app.dialog.OnDismissCallback;
import app.dialog.DialogActionListener;


import history.ui.RekapHistoryFragment;

import java.util.ArrayList;

import app.dialog.OperatorPickListener;
import callbacks.ProductConfirmListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;

import org.json.JSONObject;

import permission.PermissionDeniedListener;
import permission.PermissionGrantedListener;
import permission.PermissionRequest;

import popup.ProdukPopup;
import task.UiTask;


import app.transaksi.InquiryResultFragment;
import app.transaksi.OmniProductFragment;
import app.transaksi.PlnTagihanFragment;
import app.transaksi.PlnTokenFragment;
import app.transaksi.TokenInquiryFragment;
import app.transaksi.PilihOperatorFragment;
import app.transaksi.UiActionRunnable;

import app.util.CommonUtils;

/**
 * Listener shared by several transaction screens; {@code kind} selects which
 * owner and behaviour a callback applies to.
 */
public final class TransactionCallbacks
        implements DialogActionListener, app.callback.PermissionRationaleListener, OperatorPickListener, OnDismissCallback, ResponseListener,
                   PaymentListener, PermissionGrantedListener, PermissionDeniedListener {

    /**
     * Each kind expects its own pair: for kinds 2 and 3 a TransactionController with a
     * StringDataResponse or BaseResponse; for 4 a TransaksiListener with a ResponseListener; for 5
     * a PilihOperatorFragment with an OperatorModel; for 7 a PlnTagihanFragment with a String.
     * Contact kinds need a Fragment and a Context. A mismatched pair makes the casts fail.
     */
    public final Object owner;
    public final Object context;
    public final int kind;

    public TransactionCallbacks(Object owner, int kind, Object context) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    /**
     * Both fields are plain Objects, so only methods that never cast them work here, such as
     * onCancel, onError and the empty permission hooks.
     */
    public TransactionCallbacks() {
        this.owner = new Object();
        this.context = new Object();
        this.kind = 13;
    }

    /**
     * Kind 0 goes with onOperatorPicked, which reads the menu from owner and starts an activity
     * from context.
     */
    public TransactionCallbacks(AppCompatActivity activity, KategoriMenuModel menu) {
        this.owner = menu;
        this.context = activity;
        this.kind = 0;
    }

    /**
     * Cancel of an alert: the result alerts of TransactionController (kinds 2 and 3) report
     * through onDismiss; the payment confirmation (kind 1) only closes.
     */
    @Override
    public final void onCancel() {
        if (kind == 2 || kind == 3) {
            onDismiss();
        }
    }

    @Override
    public final void onOperatorPicked(OperatorModel operator, ArrayList allOperators) {
        Context ctx = (Context) context;
        // The menu, the picked operator and the whole operator list go to the price editor as
        // extras.
        ctx.startActivity(new Intent(ctx, EditHargaProdukActivity.class)
            .putExtra("menu", (KategoriMenuModel) owner)
            .putExtra("operator", operator)
            .putExtra("operators", allOperators));
    }

    @Override
    public final void onConfirm() {
        // The result alerts of TransactionController (kinds 2 and 3) report through onDismiss.
        if (kind == 2 || kind == 3) {
            onDismiss();
            return;
        }
        // Kind 1: the payment confirmation was accepted, the product confirmation's callback gets
        // the method.
        ((ProductConfirmListener) ((androidx.appcompat.widget.c0_2) owner).q)
            .onPaymentSelected((PaymentMethodModel) context);
    }

    /**
     * Requests READ_CONTACTS on the owner fragment with request code 22 and registers this object
     * for both outcomes, so a grant continues in onPermissionGranted and a refusal in
     * onPermissionDenied. The same request is built on every SDK level.
     */
    public final void checkContactPermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            PermissionRequest pr = new PermissionRequest((Fragment) owner);
            pr.permissions = new String[]{"android.permission.READ_CONTACTS"};
            pr.grantedListener = this;
            pr.deniedListener = this;
            pr.request(22);
        } else {
            PermissionRequest pr2 = new PermissionRequest((Fragment) owner);
            pr2.permissions = new String[]{"android.permission.READ_CONTACTS"};
            pr2.grantedListener = this;
            pr2.deniedListener = this;
            pr2.request(22);
        }
    }

    @Override
    public final void onDismiss() {
        // Kind 2 comes from a 502 reply to a collective purchase and reports result 502, using the
        // reply's value as the transaction id. Every other kind, including 3, reports result 2
        // with the reply's message. Saldo defaults to "0", and no product or operator is passed.
        switch (kind) {
            case 2:
                TransactionController tc = (TransactionController) owner;
                StringDataResponse strResp = (StringDataResponse) context;
                tc.resultListener.onProductSelected(502, (String) strResp.message,
                    "0", strResp.value, null, null);
                break;
            default:
                TransactionController tc2 = (TransactionController) owner;
                tc2.resultListener.onProductSelected(2, ((BaseResponse) context).getMessageText(),
                    "0", "0", null, null);
                break;
        }
    }

    @Override
    public final Boolean onError(VolleyError error) {
        // Kind 4 lets the ResponseListener held in context decide; all other kinds return FALSE.
        switch (kind) {
            case 4:
                return ((ResponseListener) context).onError(error);
            case 5:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // Only an alert is shown: the picker is not opened and the phone field is left unchanged.
        new AlertDialog(R.drawable.alert_image, (Context) context,
            "Akses Ditolak", "Akses Kontak Ditolak");
    }

    /**
     * Fill data from contact picker result into the phone number field.
     */
    public final void fillPhoneFromContact(Intent intent, TextInputLayout phoneField) {
        // intent must carry the URI of the phone row picked through onPermissionGranted, whose
        // data1 column holds the number. A null cursor or any other failure ends in the catch
        // block, which reports, logs and shows a toast.
        try {
            Uri contactUri = intent.getData();
            Cursor cursor = ((Context) context).getContentResolver()
                .query(contactUri, null, null, null, null);
            if (cursor.moveToFirst()) {
                int phoneIdx = cursor.getColumnIndex("data1");
                String rawNumber = cursor.getString(phoneIdx);
                // Example: "+62 812-345" normalises to "+62812345", and replacing the prefix then
                // gives "0812345"; the later replacements remove any dashes or spaces that remain.
                String phone = PhoneNumberUtils.normalizeNumber(rawNumber)
                    .replace("+62", "0").replaceAll("-", "").replaceAll(" ", "");
                // post runs the setText on the edit text's UI thread.
                phoneField.getEditText().post(() -> phoneField.getEditText().setText(phone));
            }
            // The cursor is closed only when nothing before this line has thrown.
            cursor.close();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            CommonUtils.logError((Context) context,
                "TransaksiNomorFragment gagalMengambilKontak()", e);
            Toast.makeText((Context) context,
                ((Context) context).getString(R.string.gagal_mengambil_nomor_kontak),
                Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onProductSelected(int result, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        // Only result 1 leads to the next step; other results are ignored. The new fragment
        // replaces the owner's container through the child fragment manager and goes on the back
        // stack as "pilih", so Back returns to the selection.
        switch (kind) {
            case 7: // PlnTagihanFragment
                if (result == 1) {
                    PlnTagihanFragment tagihan = (PlnTagihanFragment) owner;
                    tagihan.product = product;
                    tagihan.operator = operator;
                    InquiryResultFragment inqResult = InquiryResultFragment.newInstance(
                        (String) context, message, saldo, idTrx, tagihan.menu.getNama());
                    inqResult.listener = tagihan;
                    FragmentManager fm1 = tagihan.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction tx1 = fm1.beginTransaction();
                    tx1.replace(tagihan.container.getId(), inqResult);
                    tx1.addToBackStack("pilih");
                    tx1.commit();
                }
                return;

            default: // PlnTokenFragment
                if (result == 1) {
                    // The token inquiry takes the first operator from the menu, so the menu's
                    // operator list must not be empty.
                    PlnTokenFragment token = (PlnTokenFragment) owner;
                    token.operator = operator;
                    TokenInquiryFragment tokenInquiry = TokenInquiryFragment.newInstance(
                        (String) context, message,
                        (String) token.menu.getOperators().get(0),
                        token.menu);
                    tokenInquiry.host = token;
                    FragmentManager fm2 = token.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction tx2 = fm2.beginTransaction();
                    tx2.replace(token.container.getId(), tokenInquiry);
                    tx2.addToBackStack("pilih");
                    tx2.commit();
                }
                return;
        }
    }

    @Override
    public final void onShowRationale(permission.PermissionRequest source, int index) {
    }

    @Override
    public final void onResponse(JSONObject json) {
        // Kind 4 first passes the raw reply to the wrapped listener, then parses it as rekap
        // history rows into the history fragment's adapter. On success it runs UiTask kind 12 on
        // the UI thread; a parsing failure is only printed and logged.
        switch (kind) {
            case 4:
                ((ResponseListener) context).onResponse(json);
                try {
                    RekapHistoryFragment rekap = (RekapHistoryFragment) ((app.transaksi.listeners.TransaksiListener) owner).target;
                    BaseResponse historyResp = new ArrayResponse(HistoryRekapTransaksiModel[].class, json,
                        new ArrayList(), rekap.adapter, rekap.context);
                    if ((Boolean) historyResp.success) {
                        ((Activity) rekap.context).runOnUiThread(new UiTask(this, 12, historyResp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.logError(
                        ((RekapHistoryFragment) ((app.transaksi.listeners.TransaksiListener) owner).target).context,
                        "RekapTranskasiHistoryFragment onSukses()", e);
                }
                return;
            case 5:
                try {
                    // Kind 5 parses the products for the operator held in context, shows them in
                    // the fragment's popup, and then runs UiActionRunnable 0 on the UI thread.
                    PilihOperatorFragment cariProduk = (PilihOperatorFragment) owner;
                    ProdukByOperatorResponse produkResp = new ProdukByOperatorResponse(json, cariProduk.context);
                    ProdukPopup popup = cariProduk.produkPopup;
                    ArrayList produkList = produkResp.produkList;
                    popup.showProducts((OperatorModel) context, produkList);
                    ((Activity) cariProduk.context).runOnUiThread(new UiActionRunnable(0, this));
                } catch (Exception e) {
                    PilihOperatorFragment cariProduk = (PilihOperatorFragment) owner;
                    CommonUtils.logError(cariProduk.context,
                        "TransaksiCariProdukFragment ProdukByOperatorRequest()", e);
                    new AlertDialog(cariProduk.context, R.drawable.alert_image,
                        R.string.terjadi_kesalahan, R.string.request_exception);
                }
                return;
            default:
                try {
                    // Any other kind treats owner as an OmniProductFragment; an unsuccessful reply
                    // shows the server's message in an alert.
                    OmniProductFragment omni = (OmniProductFragment) owner;
                    OmniProdukResponse omniResp = new OmniProdukResponse(json, omni.context);
                    if ((Boolean) omniResp.success) {
                        omni.productList = omniResp.omniProdukList;
                        // context holds the fragment's binding: it shows the pager, which gets one
                        // tab per category, as MultiProdukFragment's pager gets one per operator.
                        ((Activity) omni.context).runOnUiThread(() -> {
                            ((ViewPagerListBinding) context).setItems(omni.productList);
                            // Each reply builds a new adapter from the list just stored, and the
                            // tab layout is linked to the pager again.
                            omni.adapter = new KategoriPagerAdapter(omni.getChildFragmentManager(), omni.productList, omni.menu, 0);
                            omni.viewPager.setAdapter(omni.adapter);
                            omni.tabLayout.setupWithViewPager(omni.viewPager);
                        });
                    } else {
                        new AlertDialog(R.drawable.alert_image, omni.context,
                            "Gagal Mengambil Produk", (String) omniResp.message);
                    }
                } catch (Exception e) {
                    OmniProductFragment omni = (OmniProductFragment) owner;
                    CommonUtils.logError(omni.context, "GetOmniProdukRequest", e);
                    new AlertDialog(omni.context, R.drawable.alert_image,
                        R.string.terjadi_kesalahan, R.string.request_exception);
                }
                return;
        }
    }

    @Override
    public final void onNeverAskAgain(permission.PermissionRequest source, int index) {
    }

    /**
     * Contact picker launched once the contacts permission is granted.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        try {
            // The phone_v2 type limits the choice to phone-number rows, and the result returns to
            // the owner fragment with code 22. If no app handles the intent, the exception is
            // caught and a toast is shown.
            Intent contactIntent = new Intent("android.intent.action.PICK");
            contactIntent.setDataAndType(
                ContactsContract.Contacts.CONTENT_URI,
                "vnd.android.cursor.dir/phone_v2");
            ((Fragment) owner).startActivityForResult(contactIntent, 22);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            Toast.makeText((Context) context,
                "Tidak Memiliki Aplikasi Kontak",
                Toast.LENGTH_SHORT).show();
        }
    }


    /** Other names the transaction fragments use for checkContactPermission (kind 9). */
    public final void onAction() {
        checkContactPermission();
    }

    public final void pickContact() {
        checkContactPermission();
    }

    public final void openContactPicker() {
        checkContactPermission();
    }

    public final void launch() {
        checkContactPermission();
    }
}

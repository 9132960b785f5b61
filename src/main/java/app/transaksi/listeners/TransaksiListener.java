/*
 * Routes callbacks from many transaction, payment and history screens through one object: the int
 * kind set at construction picks the branch of each interface method and the type the stored
 * target is cast to. Product results finish or navigate activities, payment choices start
 * InquiryTask runs or open a print request, JSON replies fill the payment-method and token product
 * lists, text edits are copied into LiveData, and history pages are requested through ApiRequest
 * or ApiRequest2. Reply handlers hand adapter updates to the UI thread with runOnUiThread. A kind
 * paired with a target of another type fails with ClassCastException at the first cast.
 */
package app.transaksi.listeners;

import androidx.databinding.InverseBindingListener;

import payloads.DigiposPayload;

import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

import dialog.AlertDialog;

import app.databinding.NomorInputBinding;
import app.databinding.NomorTransaksiBinding;
import app.databinding.OperatorInputBinding;
import app.databinding.ProductOrderBinding;
import app.databinding.ProductSearchBinding2;
import app.databinding.ProdukPriceDialogBinding;
import app.dialog.ActionCallback;
import app.dialog.PrintRequest;
import app.dialog.ProgressListener;
import app.network.ApiRequest;
import app.network.ApiRequest2;
import app.payment.detail.QrisDetailFragment;
import app.screens.PaymentMethodFragment;
import app.transaksi.InquiryResultFragment;
import app.transaksi.TagihanFragment;
import app.transaksi.TokenInquiryFragment;
import app.transaksi.UiActionRunnable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.HistoryDataListener;
import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiOmniActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentItemModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.PaymentMethodsResponse;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;

import app.callback.PermissionRationaleListener;
import permission.PermissionRequest;

import history.ui.AbstractHistoryFragment;
import history.ui.HistoryLoader;
import history.ui.InboxHistoryFragment;
import history.ui.KomisiHistoryFragment;
import history.ui.PaymentHistoryFragment;
import history.ui.RedeemHistoryFragment;
import history.ui.RekapHistoryFragment;
import history.ui.SaldoHistoryFragment;
import history.ui.TransaksiHistoryFragment;

import items.ListItem;


import transaction.InquiryTask;
import transaction.TransactionCallbacks;

import app.util.CommonUtils;

import app.viewmodels.HargaDialogState;
import viewmodel.TransaksiViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class TransaksiListener implements PaymentListener, ProductConfirmListener, ProgressListener, ActionCallback, InverseBindingListener, HistoryLoader, HistoryDataListener, ResponseListener, PermissionRationaleListener {
    /**
     * Selects the branch in every switch below; the values handled are 0, 1, 2, 4, 5, 6, 10 to 14,
     * 16 to 20, 23 and 25, and any other value takes the default branch of each switch.
     */
    public final int kind;
    /**
     * Owner of the callback, kept as plain Object and cast per kind to an activity, fragment, data
     * binding or dispatcher, so the pairing with kind is checked only at run time by those casts.
     */
    public final Object target;

    public TransaksiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean canLoadMore() {
        // The answer does not depend on kind; every instance reports false.
        return false;
    }

    /** onError: the interface's name for isRetryable. */
    @Override
    public Boolean onError(VolleyError error) {
        return isRetryable(error);
    }

    /**
     * Only kind 25, the one that serves PaymentMethodFragment in onResponse, reports an error as
     * retryable; every other kind gets FALSE.
     */
    public Boolean isRetryable(VolleyError error) {
        switch (this.kind) {
            case 25:
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    /** onAction: the interface's name for onFinished. */
    @Override
    public void onAction() {
        onFinished();
    }

    /**
     * Empty for every kind, so onAction has no effect through this listener.
     */
    public void onFinished() {
    }

    /** onItemClick: the interface's name for onHistoryClicked. */
    @Override
    public void onItemClick(ListItem item) {
        onHistoryClicked(item);
    }

    /**
     * Only kind 23 reacts: the clicked row's data is cast to HistoryTransaksiModel and sent under
     * the "transaksi" extra to TransaksiDetailActivity, started by the history fragment from its
     * context; other kinds ignore the click.
     */
    public void onHistoryClicked(ListItem item) {
        switch (this.kind) {
            case 23:
                HistoryTransaksiModel transaksi = (HistoryTransaksiModel) item.data;
                TransaksiHistoryFragment transaksiHistoryFragment = (TransaksiHistoryFragment) this.target;
                Intent intent = new Intent(transaksiHistoryFragment.context, TransaksiDetailActivity.class);
                intent.putExtra("transaksi", transaksi);
                transaksiHistoryFragment.startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onProductSelected(int resultCode, String message, String detail, String destination, ProductModel productModel, OperatorModel operatorModel) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0, 5 and 6 close their activity for any resultCode except 2; for example
                // code 1 finishes the screen while code 2 leaves it open.
                if (resultCode != 2) {
                    ((TransaksiElektrikPilihProdukActivity) owner).finish();
                    return;
                }
                return;
            case 1:
                // Kind 1 reacts only to code 1: product and operator are stored on the
                // TransaksiOmniActivity reached through the two n links, then an
                // InquiryResultFragment built from its nomor and menu name becomes currentFragment
                // and is pushed, so the activity holds the selection before the result page
                // appears.
                if (resultCode == 1) {
                    s1_2 holder = (s1_2) owner;
                    ((TransaksiOmniActivity) ((s1_2) holder.n).n).product = productModel;
                    ((TransaksiOmniActivity) ((s1_2) holder.n).n).operator = operatorModel;
                    ((TransaksiOmniActivity) ((s1_2) holder.n).n).currentFragment = InquiryResultFragment.newInstance(((TransaksiOmniActivity) ((s1_2) holder.n).n).nomor, message, detail, destination, ((TransaksiOmniActivity) ((s1_2) holder.n).n).menu.getNama());
                    ((TransaksiOmniActivity) ((s1_2) holder.n).n).pushFragment(((TransaksiOmniActivity) ((s1_2) holder.n).n).currentFragment, ((TransaksiOmniActivity) ((s1_2) holder.n).n).menu.getNama());
                    return;
                }
                return;
            case 4:
                // Kind 4 also needs code 1; the TagihanFragment takes the product code stored on
                // the activity, so that product must be set before this callback arrives.
                if (resultCode == 1) {
                    TransaksiPpobPilihOperatorActivity transaksiPpobPilihOperatorActivity = (TransaksiPpobPilihOperatorActivity) owner;
                    transaksiPpobPilihOperatorActivity.pushFragment(TagihanFragment.newInstance(transaksiPpobPilihOperatorActivity.nomor, message, detail, destination, transaksiPpobPilihOperatorActivity.kategoriMenu.getNama(), ((TransaksiPpobPilihOperatorActivity) owner).product.getKodepproduk()), ((TransaksiPpobPilihOperatorActivity) owner).kategoriMenu.getNama());
                    return;
                }
                return;
            case 5:
                if (resultCode != 2) {
                    ((TransaksiRitaActivity) owner).finish();
                    return;
                }
                return;
            case 6:
                if (resultCode != 2) {
                    ((TransaksiSimpleActivity) owner).finish();
                    return;
                }
                return;
            default:
                // The default branch serves TransaksiVoucherActivity: code 502 leaves the screen
                // through onBackPressed, and any other code, success or failure, becomes one
                // KolektifTransaksiModel row carrying the code as text, for example 200 becomes
                // "200".
                if (resultCode == 502) {
                    ((TransaksiVoucherActivity) owner).onBackPressed();
                    return;
                }
                KolektifTransaksiModel kolektifTransaksiModel = new KolektifTransaksiModel(destination, String.valueOf(resultCode), message, detail, productModel);
                // The reply runs on Volley's thread: the row is added on the UI thread, once the
                // result page pushed before the inquiry is in place.
                ((TransaksiVoucherActivity) owner).runOnUiThread(() -> ((TransaksiVoucherActivity) owner).detailFragment.addKolektifItem(kolektifTransaksiModel));
                return;
        }
    }

    @Override
    public void onPaymentMethodChosen(PaymentMethodModel model) {
        c0_2 host = (c0_2) this.target;
        host.getClass();
        // The list starts empty; if host.c() returns null it stays empty and the print request
        // below is still shown with no items.
        ArrayList items = new ArrayList();
        PaymentItemModel item = host.c();
        if (item != null) {
            items.add(item);
            // the "-1" method gets no admin fee item
            if (!model.getId().equals("-1")) {
                // The admin item gets the context, the chosen method and the first item's price
                // turned into text, so its data follows that first item.
                items.add(PaymentItemModel.newAdminItem((Context) host.p, model, String.valueOf(item.getPrice())));
            }
        }
        // The same chosen model goes to TransactionCallbacks, so the item list and the callback
        // both carry the method the user picked.
        new PrintRequest((Context) host.p, items, new TransactionCallbacks(host, 1, model)).showOnUiThread();
    }

    /** onPaymentSelected: the interface's name for onPaymentMethodPicked. */
    @Override
    public void onPaymentSelected(PaymentMethodModel model) {
        onPaymentMethodPicked(model);
    }

    public void onPaymentMethodPicked(PaymentMethodModel model) {
        Object owner = this.target;
        switch (this.kind) {
            // Kind 2 sends the menu's produk number as text and ends the argument list with 1; the
            // new task is stored on the activity first, so the activity keeps a handle to it while
            // it runs.
            case 2:
                TransaksiPpobActivity transaksiPpobActivity = (TransaksiPpobActivity) owner;
                transaksiPpobActivity.request = new InquiryTask(transaksiPpobActivity.nomor, String.valueOf(((TransaksiPpobActivity) owner).kategoriMenu.getProduk()), ((TransaksiPpobActivity) owner).kategoriMenu, model, 6, 0, 1, transaksiPpobActivity);
                ((TransaksiPpobActivity) owner).request.showProgress = Boolean.FALSE;
                ((TransaksiPpobActivity) owner).request.execute();
                return;
            default:
                // The default kind targets TransaksiPpobCariProdukActivity, sends the product
                // string that activity holds and ends the argument list with 0, otherwise
                // following the same store, clear showProgress and execute order as kind 2.
                TransaksiPpobCariProdukActivity transaksiPpobCariProdukActivity = (TransaksiPpobCariProdukActivity) owner;
                transaksiPpobCariProdukActivity.request = new InquiryTask(transaksiPpobCariProdukActivity.nomor, ((TransaksiPpobCariProdukActivity) owner).product, ((TransaksiPpobCariProdukActivity) owner).kategoriMenu, model, 6, 0, 0, transaksiPpobCariProdukActivity);
                ((TransaksiPpobCariProdukActivity) owner).request.showProgress = Boolean.FALSE;
                ((TransaksiPpobCariProdukActivity) owner).request.execute();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject json) {
        Object owner = this.target;
        switch (this.kind) {
            // Kind 25 parses a payment-method list for PaymentMethodFragment; an unsuccessful
            // reply, or any exception while parsing or posting, ends the call with no UI change
            // and nothing logged.
            case 25:
                try {
                    PaymentMethodsResponse paymentMethodsResponse = new PaymentMethodsResponse(json, ((PaymentMethodFragment) owner).context);
                    if (((Boolean) paymentMethodsResponse.success).booleanValue()) {
                        // The list takes its rows on the UI thread (this reply runs on Volley's thread).
                        ((Activity) ((PaymentMethodFragment) owner).context).runOnUiThread(() -> {
                            ((PaymentMethodFragment) owner).adapter.setItems(PaymentMethodModel.getSection(paymentMethodsResponse.paymentMethodList));
                        });
                        ((Activity) ((PaymentMethodFragment) owner).context).runOnUiThread(new DigiposPayload(this, 13, paymentMethodsResponse));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    // The default kind serves TokenInquiryFragment: products from the parsed reply
                    // go to productAdapter, and UiActionRunnable(1, this) is queued behind that
                    // update.
                    ProdukByOperatorResponse produkByOperatorResponse = new ProdukByOperatorResponse(json, ((TokenInquiryFragment) owner).context);
                    // The list takes its products on the UI thread (this reply runs on Volley's thread).
                    ((Activity) ((TokenInquiryFragment) owner).context).runOnUiThread(() -> {
                        ((TokenInquiryFragment) owner).productAdapter.updateItems(produkByOperatorResponse.produkList);
                    });
                    ((Activity) ((TokenInquiryFragment) owner).context).runOnUiThread(new UiActionRunnable(1, this));
                    return;
                } catch (Exception e) {
                    // A failure is logged under a fixed label with the exception, and an alert is
                    // built from the fragment's context with the generic error image and strings.
                    TokenInquiryFragment tokenInquiryFragment = (TokenInquiryFragment) owner;
                    CommonUtils.logError(tokenInquiryFragment.context, "TransaksiInqTokenFragment GetProdukByOperatorRequest()", e);
                    new AlertDialog(tokenInquiryFragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
                    return;
                }
        }
    }

    // Pushes the edited text back into the bound state.
    /** onChange: the interface's name for h. */
    @Override
    public void onChange() {
        h();
    }

    /**
     * Each kind names one two-way bound edit field: its current text is read and written into the
     * matching MutableLiveData. Kind 10 feeds the price dialog's harga, 11 and 12 feed nominal,
     * and 13, 14 and the default feed nomor. If the binding has no state object yet, or that
     * object's LiveData field is null, the edit is dropped without error.
     */
    public void h() {
        int kind = this.kind;
        // present is used only by kind 14 as a flag for a non-null view model; the result is the
        // same as the plain null checks of the other cases.
        int present = 0;
        Object owner = this.target;
        switch (kind) {
            case 10:
                ProdukPriceDialogBinding produkPriceDialogBinding = (ProdukPriceDialogBinding) owner;
                String harga = TextViewBindingAdapter.getTextString(produkPriceDialogBinding.hargaInput);
                HargaDialogState hargaDialogState = produkPriceDialogBinding.state;
                if (!(hargaDialogState == null)) {
                    MutableLiveData hargaValue = hargaDialogState.harga;
                    if (!(hargaValue == null)) {
                        // setValue has to run on the main thread, which holds for text-change
                        // callbacks coming from the bound view.
                        hargaValue.setValue(harga);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ProductSearchBinding2 productSearchBinding2 = (ProductSearchBinding2) owner;
                String nominal = TextViewBindingAdapter.getTextString(productSearchBinding2.nominalEditText);
                TransaksiViewModel transaksiViewModel = productSearchBinding2.data;
                if (!(transaksiViewModel == null)) {
                    MutableLiveData nominalValue = transaksiViewModel.nominal;
                    if (!(nominalValue == null)) {
                        nominalValue.setValue(nominal);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                NomorTransaksiBinding nomorTransaksiBinding = (NomorTransaksiBinding) owner;
                String nominal2 = TextViewBindingAdapter.getTextString(nomorTransaksiBinding.nominalEditText);
                TransaksiViewModel transaksiViewModel2 = nomorTransaksiBinding.mViewModel;
                if (!(transaksiViewModel2 == null)) {
                    MutableLiveData nominalValue2 = transaksiViewModel2.nominal;
                    if (!(nominalValue2 == null)) {
                        nominalValue2.setValue(nominal2);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                OperatorInputBinding operatorInputBinding = (OperatorInputBinding) owner;
                String nomor = TextViewBindingAdapter.getTextString(operatorInputBinding.editText);
                TransaksiViewModel transaksiViewModel3 = operatorInputBinding.viewModel;
                if (!(transaksiViewModel3 == null)) {
                    MutableLiveData nomorValue = transaksiViewModel3.nomor;
                    if (!(nomorValue == null)) {
                        nomorValue.setValue(nomor);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                NomorInputBinding nomorInputBinding = (NomorInputBinding) owner;
                String nomor2 = TextViewBindingAdapter.getTextString(nomorInputBinding.nomorInput);
                TransaksiViewModel transaksiViewModel4 = nomorInputBinding.viewModel;
                if (transaksiViewModel4 != null) {
                    present = 1;
                }
                if (present != 0) {
                    MutableLiveData nomorValue2 = transaksiViewModel4.nomor;
                    if (!(nomorValue2 == null)) {
                        nomorValue2.setValue(nomor2);
                        return;
                    }
                    return;
                }
                return;
            default:
                ProductOrderBinding productOrderBinding = (ProductOrderBinding) owner;
                String nomor3 = TextViewBindingAdapter.getTextString(productOrderBinding.nomorInput);
                TransaksiViewModel transaksiViewModel5 = productOrderBinding.state;
                if (!(transaksiViewModel5 == null)) {
                    MutableLiveData nomorValue3 = transaksiViewModel5.nomor;
                    if (!(nomorValue3 == null)) {
                        nomorValue3.setValue(nomor3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Applies the filter sheet's values to the history view model, refreshes the filter look and
     * list, then loads the first page. The view model fields are set first so they are in place
     * before loadData runs.
     */
    public void setFilterAndSearch(String dateFrom, String dateTo, String status, String type, String search) {
        Object owner = this.target;
        // Today's date in the device locale, used as the end of the fallback range.
        String format = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date());
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).viewModel.startDate = dateFrom;
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).viewModel.endDate = dateTo;
        // The sheet (SearchButtonListener) passes tujuan, status and produk in this order.
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).viewModel.search = status;
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).viewModel.status = type;
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).viewModel.type = search;
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).updateFilterColor();
        ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).resetAdapter();
        // If either date is an empty string the load falls back to
        // AbstractHistoryFragment.daysAgoDate(30) through today; otherwise the chosen range is
        // used, and page 1 is requested in both branches.
        if (dateFrom.equals("") || dateTo.equals("")) {
            ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).loadData(AbstractHistoryFragment.daysAgoDate(30), format, 1);
        } else {
            ((TransaksiHistoryFragment) ((CallbackDispatcher) owner).target).loadData(dateFrom, dateTo, 1);
        }
    }

    /** onShowRationale: the interface's name for showError. */
    @Override
    public void onShowRationale(PermissionRequest view, int value) {
        showError(view, value);
    }

    /**
     * The QrisDetailFragment is reached through the ClickDispatcher's target; this and showMessage
     * only forward its context, the permission request and the code to CommonUtils.
     */
    public void showError(PermissionRequest view, int value) {
        CommonUtils.showError(((QrisDetailFragment) ((ClickDispatcher) this.target).target).context, view, value);
    }

    /** onNeverAskAgain: the interface's name for showMessage. */
    @Override
    public void onNeverAskAgain(PermissionRequest view, int value) {
        showMessage(view, value);
    }

    public void showMessage(PermissionRequest view, int value) {
        CommonUtils.showMessage(((QrisDetailFragment) ((ClickDispatcher) this.target).target).context, view, value);
    }

    @Override
    public void loadHistory(int page, String fromDate, String toDate, ResponseListener responseListener) {
        Object owner = this.target;
        // Kinds 16 to 18 build an ApiRequest, 19, 20 and the default build an ApiRequest2, each
        // with its own trailing int. The page number goes as text, for example page 3 becomes "3",
        // and the request object is not kept.
        switch (this.kind) {
            case 16:
                InboxHistoryFragment inboxHistoryFragment = (InboxHistoryFragment) owner;
                // getClass() here makes a null fragment fail with NullPointerException before any
                // request is built.
                inboxHistoryFragment.getClass();
                new ApiRequest(String.valueOf(page), fromDate, toDate, inboxHistoryFragment.context, inboxHistoryFragment.session, responseListener, 14);
                return;
            case 17:
                KomisiHistoryFragment komisiHistoryFragment = (KomisiHistoryFragment) owner;
                komisiHistoryFragment.getClass();
                new ApiRequest(String.valueOf(page), fromDate, toDate, komisiHistoryFragment.context, komisiHistoryFragment.session, responseListener, 18);
                return;
            case 18:
                PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) owner;
                paymentHistoryFragment.getClass();
                new ApiRequest(String.valueOf(page), fromDate, toDate, paymentHistoryFragment.context, paymentHistoryFragment.session, responseListener, 24);
                return;
            case 19:
                RedeemHistoryFragment redeemHistoryFragment = (RedeemHistoryFragment) owner;
                redeemHistoryFragment.getClass();
                new ApiRequest2(String.valueOf(page), fromDate, toDate, redeemHistoryFragment.context, redeemHistoryFragment.session, responseListener, 0);
                return;
            case 20:
                RekapHistoryFragment rekapHistoryFragment = (RekapHistoryFragment) owner;
                // Only the rekap kind wraps the caller's listener in TransactionCallbacks with 4,
                // so its replies reach that wrapper, which holds responseListener, instead of
                // going to the listener directly.
                TransactionCallbacks transactionCallbacks = new TransactionCallbacks(this, 4, responseListener);
                rekapHistoryFragment.getClass();
                new ApiRequest2(String.valueOf(page), fromDate, toDate, rekapHistoryFragment.context, rekapHistoryFragment.session, transactionCallbacks, 1);
                return;
            default:
                SaldoHistoryFragment saldoHistoryFragment = (SaldoHistoryFragment) owner;
                saldoHistoryFragment.getClass();
                new ApiRequest2(String.valueOf(page), fromDate, toDate, saldoHistoryFragment.context, saldoHistoryFragment.session, responseListener, 7);
                return;
        }
    }
}

/*
 * Routes callbacks from many interfaces through one object, where the int kind picks which screen,
 * fragment or binding the untyped target is cast to. Most interface methods forward to a named
 * method that switches on kind, and each default branch assumes one particular target type, so a
 * kind that does not match its target fails with ClassCastException at the cast. Payment results
 * close a transaction activity or push a bill fragment. A chosen payment method builds an
 * InquiryTask. Binding changes copy edit text into the view model's nomor LiveData. History
 * callbacks open a filter, load data or open a detail screen. Both kind and target are fixed at
 * construction.
 */
package app.transaksi.listeners;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.account.PinDialogFragment;
import app.dialog.ActionCallback;
import app.dialog.DialogRunnable;
import app.dialog.InputResultListener;
import app.dialog.PaymentMethodDialog;
import app.dialog.ResultCallbackHandler;
import app.dialog.SearchFilterDialogHolder;
import app.network.ApiRequest2;
import app.payment.detail.QrisDetailFragment;
import app.screens.PaymentMethodFragment;
import app.transaksi.TagihanFragment;

import permission.PermissionGrantedListener;
import app.listeners.HistoryDataListener;
import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.PaymentDetailActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.HistoryPaymentModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.TransactionResponse;

import app.databinding.EditTextBinding;
import app.databinding.NomorTransaksiBinding;
import app.databinding.ProdukTujuanBinding;
import app.databinding.ProductSearchBinding;
import app.databinding.ProductSearchBinding2;
import app.databinding.TransactionInputBinding;

import dialog.AlertDialog;

import history.HistoryCallback;
import history.ui.AbstractHistoryFragment;
import history.ui.HistoryLoader;
import history.ui.PaymentHistoryFragment;
import history.ui.TransaksiHistoryFragment;
import history.ui.TransferHistoryFragment;

import items.ListItem;

import permission.PermissionDeniedListener;
import app.dialog.OnDismissCallback;

import requests.SearchRequest;

import transaction.InquiryTask;
import transaction.TransactionController;

import viewmodels.HistoryViewModel;
import viewmodel.TransaksiViewModel;

/**
 * Callback shared by several screens; {@code kind} selects the behaviour.
 */
public final class CallbackDispatcher implements PaymentListener, ProductConfirmListener, PermissionGrantedListener, ActionCallback, InverseBindingListener, InputResultListener, HistoryDataListener, HistoryLoader, PermissionDeniedListener, OnDismissCallback
{
    /**
     * Switch selector read by every method. Each method knows its own set of kinds, for example 11
     * in retryTransaction, 25 in the history methods and 13 to 16 in h, and sends any other value
     * to its default branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind and on which method runs. For example, kind 2 in
     * onPaymentSelected needs a TransaksiElektrikInqueryActivity, while showRootView needs a
     * ClickDispatcher whose own target is a QrisDetailFragment.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** onAction: the interface's name for retryTransaction. */
    @Override
    public void onAction() {
        retryTransaction();
    }

    /**
     * Every kind other than 11 reports failure to the TransactionController's resultListener with
     * result 2, "0" for both saldo and code, and null product and operator; the result handlers in
     * this document keep their screen open on result 2.
     */
    public void retryTransaction() {
        switch (kind) {
            // Kind 11 replays a stored TransactionResponse to the request's listener. Arguments go
            // by position: response.message fills the idTrx slot and response.idTrx fills the
            // codeTransaksiBukanTagihan slot.
            case 11: {
                SearchRequest request = (SearchRequest) target;
                // The request must already hold both a listener and a stored response; a null
                // response throws NullPointerException when its fields are read below.
                PaymentListener listener = (PaymentListener) request.listener;
                TransactionResponse response = (TransactionResponse) request.response;
                listener.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, response.product, response.operator);
                break;
            }
            default:
                ((TransactionController) target).resultListener.onProductSelected(2, "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi", "0", "0", null, null);
                break;
        }
    }

    /**
     * Passes null as the payment method to the ProductConfirmListener held in the target's q
     * field, so the receiver runs with no chosen method; PrefixProductListener, for one, would
     * then build its InquiryTask with a null option.
     */
    public void submitPayment() {
        ((ProductConfirmListener) ((c0_2) target).q).onPaymentSelected(null);
    }

    /** onProductSelected: the interface's name for onTransactionResult. */
    @Override
    public void onProductSelected(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        onTransactionResult(result, idTrx, saldo, codeTransaksiBukanTagihan, product, operator);
    }

    /**
     * Result handling differs by kind. Kinds 7, 3, 1 and 0 finish their activity for any result
     * except 2. Kind 5 pushes the bill fragment only on 1. Kind 4 pushes it for every result. Any
     * other kind hands the result to the voucher activity on the UI thread.
     */
    public void onTransactionResult(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        switch (kind) {
            case 7:
                if (result != 2) {
                    ((TransaksiSidompulActivity) target).finish();
                }
                break;
            case 3:
                if (result != 2) {
                    ((TransaksiElektrikPilihOperatorActivity) target).finish();
                }
                break;
            case 1:
                if (result != 2) {
                    ((TransaksiElektrikActivity) target).finish();
                }
                break;
            case 0:
                if (result != 2) {
                    ((TransaksiDigiposActivity) target).finish();
                }
                break;

            case 5:
                if (result == 1) {
                    TransaksiPpobCariProdukActivity activity = (TransaksiPpobCariProdukActivity) target;
                    // Kind 5 takes the product code from the activity's chosen product, and the
                    // menu name serves both as a fragment argument and as the toolbar title.
                    activity.pushFragment(TagihanFragment.newInstance(activity.nomor, idTrx, saldo, codeTransaksiBukanTagihan, activity.kategoriMenu.getNama(), activity.product.getKodepproduk()), activity.kategoriMenu.getNama());
                }
                break;

            case 4: {
                TransaksiPpobActivity activity2 = (TransaksiPpobActivity) target;
                // There is no result check here, so a result of 2 also opens the bill screen; the
                // product code comes from kategoriMenu.getProduk(), not from a chosen product.
                activity2.pushFragment(TagihanFragment.newInstance(activity2.nomor, idTrx, saldo, codeTransaksiBukanTagihan, activity2.kategoriMenu.getNama(), activity2.kategoriMenu.getProduk()), activity2.kategoriMenu.getNama());
                break;
            }
            default: {
                TransaksiVoucherActivity activity3 = (TransaksiVoucherActivity) target;
                // The runnable gets this dispatcher, the result, code, idTrx, saldo, product and
                // the value 4; the operator argument is not passed on.
                activity3.runOnUiThread(new c1_2(this, result, codeTransaksiBukanTagihan, idTrx, saldo, product, 4));
                break;
            }
        }
    }

    @Override
    public void onPaymentSelected(PaymentMethodModel option) {
        switch (kind) {
            case 2: {
                TransaksiElektrikInqueryActivity activity = (TransaksiElektrikInqueryActivity) target;

                // The task is stored in the activity's presenter field and is never executed in
                // this branch, so it stays pending while the PIN dialog is open.
                activity.presenter = new InquiryTask(activity.nomor, activity.produk, activity.menu, option, 1, 3, 0, activity);

                activity.presenter.enabled = false;
                activity.presenter.host = activity;

                // The dialog's host is the activity, so the PIN result goes back to the activity,
                // which holds the pending presenter.
                PinDialogFragment pinDialog = new PinDialogFragment();
                pinDialog.host = activity;
                FragmentManager fm = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Shown through a fragment transaction with the open transition, under the tag
                // "pin".
                pinDialog.show(tx, "pin");

                break;
            }
            default: {
                TransaksiPpobPilihOperatorActivity activity = (TransaksiPpobPilihOperatorActivity) target;
                // The task is stored on the activity's request field, disabled, and then executed
                // right away.
                activity.request = new InquiryTask(activity.nomor, activity.product, activity.kategoriMenu, option, 6, 0, 0, activity);

                activity.request.enabled = false;
                activity.request.execute();
                break;
            }
        }
    }

    /** onDismiss: the interface's name for onDismissed. */
    @Override
    public void onDismiss() {
        onDismissed();
    }

    public void onDismissed() {
    }

    /** onPermissionDenied: the interface's name for showStorageDenied. */
    @Override
    public void onPermissionDenied(int mode) {
        showStorageDenied(mode);
    }

    /**
     * The mode argument is ignored. The dialog uses the context of the QrisDetailFragment reached
     * through the ClickDispatcher target.
     */
    public void showStorageDenied(int mode) {
        new AlertDialog(R.drawable.alert_image, ((QrisDetailFragment) ((ClickDispatcher) target).target).context, "Akses Ditolak", "Akses Penggunaan Penyimpanan Untuk Meyimpan File Ditolak");
    }

    /** onPermissionGranted: the interface's name for showRootView. */
    @Override
    public void onPermissionGranted(int mode) {
        showRootView(mode);
    }

    /**
     * Runs once storage permission is granted and saves the root_view of the fragment's host
     * activity. requireActivity throws IllegalStateException if the fragment is no longer
     * attached.
     */
    public void showRootView(int mode) {
        Object target2 = ((ClickDispatcher) target).target;
        QrisDetailFragment.saveScreenshot((QrisDetailFragment) target2, ((QrisDetailFragment) target2).requireActivity().findViewById(R.id.root_view));
    }

    @Override
    public boolean canLoadMore() {
        // Despite the interface name, kind 25 opens the transaction search filter dialog and
        // returns true; every other kind returns false and opens nothing.
        switch (kind) {
            case 25: {
                // The filter dialog reports through a TransaksiListener of kind 22 that wraps this
                // dispatcher, so filter results come back to this object.
                SearchFilterDialogHolder searchFilterDialog = new SearchFilterDialogHolder((Context) ((TransaksiHistoryFragment) target).context, new TransaksiListener(22, this));
                Context activity = ((TransaksiHistoryFragment) target).context;
                // Skips showing the dialog when the context is null or its activity is already
                // destroyed, but still returns true; the context must be an Activity for the cast
                // to succeed.
                if (activity != null && !((Activity) activity).isDestroyed()) {
                    ((Activity) activity).runOnUiThread(new DialogRunnable(4, searchFilterDialog));
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void loadHistory(int clearPrevious, String startDate, String endDate, ResponseListener listener) {
        try {
            switch (kind) {
                case 25:
                    AbstractHistoryFragment frag = (TransaksiHistoryFragment) target;
                    int defaultTab = TransaksiHistoryFragment.DEFAULT_TAB;
                    frag.getClass();
                    HistoryViewModel viewModel = frag.viewModel;
                    new ApiRequest2(String.valueOf(clearPrevious), startDate, endDate, viewModel.search, viewModel.status, viewModel.type, frag.context, frag.session, (HistoryCallback) listener);
                    break;
                default:
                    AbstractHistoryFragment frag2 = (TransferHistoryFragment) target;
                    int defaultTab2 = TransferHistoryFragment.DEFAULT_TAB;
                    frag2.getClass();
                    new ApiRequest2(String.valueOf(clearPrevious), startDate, endDate, frag2.context, frag2.session, listener, 18);
                    break;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged, so this method never wraps a
            // failure.
            throw rethrow(thrown);
        }
    }

    /** onRangeSelected: the interface's name for reloadOperators. */
    @Override
    public void onRangeSelected(String startDate, String endDate) {
        reloadOperators(startDate, endDate);
    }

    /**
     * The target must be a ClickDispatcher whose target is an AbstractHistoryFragment. The adapter
     * is reset before loading, so rows from the old date range do not mix with the new ones.
     */
    public void reloadOperators(String startDate, String endDate) {
        Object target2 = target;
        ((AbstractHistoryFragment) ((ClickDispatcher) target2).target).resetAdapter();
        ((AbstractHistoryFragment) ((ClickDispatcher) target2).target).loadData(startDate, endDate, 1);
    }

    /** onChange: the interface's name for h. */
    @Override
    public void onChange() {
        h();
    }

    /**
     * Every branch reads the destination field's text from its binding and writes it into the view
     * model's nomor LiveData. The write is skipped if the view model or nomor is null. Kinds 13 to
     * 16 and the default differ only in the binding class and its field names. LiveData.setValue
     * must run on the main thread.
     */
    public void h() {
        switch (kind) {
            case 13: {
                ProductSearchBinding2 binding2 = (ProductSearchBinding2) target;
                String search = TextViewBindingAdapter.getTextString(binding2.tujuanEditText);
                TransaksiViewModel balTransactionScreenViewModel = binding2.data;
                if (balTransactionScreenViewModel != null) {
                    MutableLiveData searchQuery = balTransactionScreenViewModel.nomor;
                    if (searchQuery != null) {
                        searchQuery.setValue(search);
                    }
                }
                break;
            }
            case 14: {
                NomorTransaksiBinding binding3 = (NomorTransaksiBinding) target;
                String search2 = TextViewBindingAdapter.getTextString(binding3.tujuanEditText);
                TransaksiViewModel balTransactionScreenViewModel2 = binding3.mViewModel;
                if (balTransactionScreenViewModel2 != null) {
                    MutableLiveData searchQuery2 = balTransactionScreenViewModel2.nomor;
                    if (searchQuery2 != null) {
                        searchQuery2.setValue(search2);
                    }
                }
                break;
            }
            case 15: {
                TransactionInputBinding binding4 = (TransactionInputBinding) target;
                String search3 = TextViewBindingAdapter.getTextString(binding4.tujuanEdit);
                TransaksiViewModel balTransactionScreenViewModel3 = binding4.mViewModel;
                if (balTransactionScreenViewModel3 != null) {
                    MutableLiveData searchQuery3 = balTransactionScreenViewModel3.nomor;
                    if (searchQuery3 != null) {
                        searchQuery3.setValue(search3);
                    }
                }
                break;
            }
            case 16: {
                // The target is cast to ProductSearchBinding but read through EditTextBinding's
                // editText and viewModel fields, so ProductSearchBinding has to be an
                // EditTextBinding type for this to compile.
                EditTextBinding binding5 = (ProductSearchBinding) target;
                String search4 = TextViewBindingAdapter.getTextString(binding5.editText);
                TransaksiViewModel balTransactionScreenViewModel4 = binding5.viewModel;
                if (balTransactionScreenViewModel4 != null) {
                    MutableLiveData searchQuery4 = balTransactionScreenViewModel4.nomor;
                    if (searchQuery4 != null) {
                        searchQuery4.setValue(search4);
                    }
                }
                break;
            }
            default: {
                ProdukTujuanBinding binding = (ProdukTujuanBinding) target;
                String search5 = TextViewBindingAdapter.getTextString(binding.tujuanInput);
                TransaksiViewModel balTransactionScreenViewModel5 = binding.state;
                if (balTransactionScreenViewModel5 != null) {
                    MutableLiveData searchQuery5 = balTransactionScreenViewModel5.nomor;
                    if (searchQuery5 != null) {
                        searchQuery5.setValue(search5);
                    }
                }
                break;
            }
        }
    }

    /** onItemClick: the interface's name for handleHistoryEvent. */
    @Override
    public void onItemClick(ListItem result) {
        handleHistoryEvent(result);
    }

    /**
     * Kinds 19, 20, 22, 23 and 24 ignore the click. Kind 21 opens the payment detail screen. Every
     * other kind treats the item as a payment method choice.
     */
    public void handleHistoryEvent(ListItem result) {
        switch (kind) {
            case 20:
            case 19:
                break;
            case 21:
                PaymentHistoryFragment fragment = (PaymentHistoryFragment) target;
                Context activity = fragment.context;
                Intent intent = new Intent(activity, PaymentDetailActivity.class);
                // The item's data must be a HistoryPaymentModel; its id is passed as a string
                // under the "paymentid" extra.
                intent.putExtra("paymentid", String.valueOf(((HistoryPaymentModel) result.data).getId()));
                activity.startActivity(intent);
                break;
            case 24:
            case 23:
            case 22:
                break;
            default:
                // The target must be a PaymentMethodFragment whose host's owner is the
                // PaymentMethodDialog that showed the list.
                ResultCallbackHandler resultCallbackHandler = ((PaymentMethodFragment) target).host;
                PaymentMethodModel model = (PaymentMethodModel) result.data;
                PaymentMethodDialog paymentMethodDialog = (PaymentMethodDialog) resultCallbackHandler.owner;
                Dialog dialog2 = paymentMethodDialog.getDialog();
                if (dialog2 instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog3 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog2;
                    boolean expanded2 = dialog3.getBehavior().isHideable();
                }
                // The dialog is dismissed before the chosen model reaches its callback, so the
                // callback runs after the sheet has been asked to close.
                paymentMethodDialog.dismiss();
                paymentMethodDialog.callback.onPaymentMethodChosen(model);
                break;
        }
    }

    // Lets a checked exception from the request constructors pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

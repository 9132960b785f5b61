/*
 * Routes network replies and UI callbacks for many transaction screens through one class. The mode
 * fixed at construction decides which type target is cast to and how a reply is read. Most reply
 * modes parse a response model, store results on the target fragment and hand them to the UI
 * thread with runOnUiThread and a DigiposPayload or UiActionRunnable. Modes 0 and 2 also chain a
 * second ApiRequest with code 27 for the first operator, and mode 15 and the default write into
 * view models with postValue. The payment and product-confirm callbacks ignore the mode field and
 * cast target straight to the PLN fragments.
 */
package app.transaksi;

import payloads.DigiposPayload;

import android.app.Activity;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukKategoriModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukKategoriModel;
import com.m23.mitrashb17.models.responses.DigiposProdukResponse;
import com.m23.mitrashb17.models.responses.GenericResponse;
import com.m23.mitrashb17.models.responses.OperatorsResponse;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;
import com.m23.mitrashb17.models.responses.SidompulProdukResponse;
import com.m23.mitrashb17.models.responses.TujuanListResponse;

import app.account.PinDialogFragment;
import dialog.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;
import app.network.ApiRequest;
import items.ListItem;
import crash.CrashReporter;
import app.util.CommonUtils;
import viewmodels.AccountViewModel;
import viewmodel.PaymentDetailViewModel;
import transaction.InquiryTask;
import transaction.TransactionCallbacks;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ResponseDispatcher implements ResponseListener, PaymentListener, ProductConfirmListener {

    /**
     * Holds a different type per mode: fragments, a TujuanClickListener, view models or a
     * LoginRedirectCallback. Each path casts it without an instanceof check, so the caller must
     * keep mode and target in step.
     */
    public final Object target;
    public final int mode;

    public ResponseDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /** onProductSelected: the interface's name for onProductConfirmed. */
    @Override
    public void onProductSelected(int mode, String nomor, String jumlah, String eventName, ProductModel product, OperatorModel operatorModel) {
        onProductConfirmed(mode, nomor, jumlah, eventName, product, operatorModel);
    }

    /**
     * Acts only when the mode parameter, not the field, is 1. It replaces the content of the
     * PlnTagihanFragment's container with a TagihanFragment built from that fragment's own nomor
     * and menu plus the confirmed number, amount and event name.
     */
    public void onProductConfirmed(int mode, String nomor, String jumlah, String eventName, ProductModel product, OperatorModel operatorModel) {
        if (mode == 1) {
            PlnTagihanFragment fragment = (PlnTagihanFragment) target;
            TagihanFragment f = TagihanFragment.newInstance(
                    fragment.nomor, nomor, jumlah, eventName,
                    fragment.menu.getNama(), fragment.menu.getProduk());
            FragmentManager fm = fragment.getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(fragment.container.getId(), f);
            // The named back-stack entry means Back pops the TagihanFragment and restores the
            // previous content of the container.
            transaction.addToBackStack("pilih");
            transaction.commit();
        }
    }

    /** onPaymentSelected: the interface's name for onPaymentMethodSelected. */
    @Override
    public void onPaymentSelected(PaymentMethodModel paymentMethod) {
        onPaymentMethodSelected(paymentMethod);
    }

    /**
     * Creates the PlnTokenFragment's inquiry for the chosen payment method with showProgress off,
     * then opens the PIN dialog; the same fragment is set as both the inquiry callback and the PIN
     * dialog listener.
     */
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethod) {
        PlnTokenFragment fragment = (PlnTokenFragment) target;
        fragment.inquiry = new InquiryTask(fragment.nomor, fragment.product, fragment.menu, paymentMethod,
                1, 3, 0, fragment.context);
        fragment.inquiry.showProgress = Boolean.FALSE;
        fragment.inquiry.callback = fragment;
        PinDialogFragment pinDialogFragment = new PinDialogFragment();
        pinDialogFragment.listener = fragment;

        // Uses the host's fragment manager, so context must be an AppCompatActivity.
        FragmentManager fm = ((AppCompatActivity) fragment.context).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        pinDialogFragment.show(transaction, "pin");
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0 -> {
                try {
                    PilihOperatorFragment fragment = (PilihOperatorFragment) target;
                    OperatorsResponse operatorsResponse = new OperatorsResponse(response, fragment.context);
                    // success is an Object cast to Boolean and unboxed, so a null flag throws
                    // NullPointerException and ends in the error dialog below.
                    if ((Boolean) operatorsResponse.success) {
                        // Only the first operator is used, and it travels inside
                        // TransactionCallbacks with mode 5, so the handler of the follow-up reply
                        // holds it.
                        OperatorModel operatorModel = (OperatorModel) operatorsResponse.operatorList.get(0);
                        String idOpr = operatorModel.getOperatorid();
                        // The follow-up request is sent from inside this reply, so the two
                        // requests run in sequence.
                        new ApiRequest(27, fragment.context, fragment.apiService, new TransactionCallbacks(fragment, 5, operatorModel), idOpr);
                    } else {
                        // A reply with a false success flag shows the gagal_mengambil_operator
                        // dialog and sends no second request.
                        new AlertDialog(fragment.context, R.drawable.alert_image,
                                R.string.gagal_mengambil_operator,
                                R.string.request_exception);
                    }
                } catch (Exception e) {
                    PilihOperatorFragment fragment = (PilihOperatorFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiCariProdukFragment getOperatorsRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 1 -> {
                try {
                    KolektifPilihTujuanFragment fragment = (KolektifPilihTujuanFragment) target;
                    TujuanListResponse responses = new TujuanListResponse(response, fragment.context);
                    // A false flag does nothing here, and no dialog is shown in this mode.
                    if ((Boolean) responses.success) {
                        // The adapter takes the numbers on the UI thread (this runs on Volley's and
                        // raced the list's layout), before the runnable that shows them.
                        ((Activity) fragment.context).runOnUiThread(() -> {
                            fragment.adapter.items = new ArrayList<>(responses.tujuanList);
                            fragment.adapter.filteredItems = new ArrayList<>(responses.tujuanList);
                            fragment.adapter.loading = false;
                        });
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 14, responses));
                    }
                } catch (Exception e) {
                    // Parse failures in this mode escape as an unchecked exception instead of a
                    // dialog.
                    throw new RuntimeException(e);
                }
            }
            case 2 -> {
                try {
                    TransaksiNominalFragment fragment = (TransaksiNominalFragment) target;
                    OperatorsResponse respon = new OperatorsResponse(response, fragment.context);
                    ArrayList<OperatorModel> result = respon.operatorList;
                    // When operators are present, the first one is stored on the fragment and a
                    // product request for its id follows, answered by TransaksiCallback mode 0.
                    if (result.size() != 0) {
                        fragment.operator = result.get(0);
                        String id = fragment.operator.getOperatorid();
                        // This request passes fragment.alert in the slot where mode 0 passes
                        // apiService.
                        new ApiRequest(27, fragment.context, fragment.alert, new TransaksiCallback(0, fragment), id);
                    } else {
                        // When there are none, the adapter still gets an empty product list paired
                        // with whatever fragment.operator already held, and the same empty list is
                        // posted in a DigiposPayload.
                        ArrayList emptyList = new ArrayList<>();
                        ((Activity) fragment.context).runOnUiThread(() -> {
                            fragment.adapter.updateOperatorData(fragment.operator, emptyList);
                        });
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(fragment, 15, emptyList));
                    }
                } catch (Exception e) {
                    // The catch casts target again, so the error path also requires a
                    // TransaksiNominalFragment.
                    TransaksiNominalFragment fragment = (TransaksiNominalFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiNominalPilihProdukFragment GetOperatorsRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 3 -> {
                try {
                    // Here target is a TujuanClickListener. The product is stored on its
                    // NominalProdukFragment before submit receives that fragment.
                    NominalProdukFragment fragment = ((TujuanClickListener) target).fragment;
                    GenericResponse response1 = new GenericResponse(response, fragment.context, 1);
                    ((TujuanClickListener) target).fragment.product = (ProductModel) response1.result;

                    NominalProdukFragment.submit(((TujuanClickListener) target).fragment);
                } catch (Exception e) {
                    // As in modes 1 and 8, failures are rethrown unchecked rather than shown.
                    throw new RuntimeException(e);
                }
            }
            case 6 -> {
                try {
                    NomorOperatorFragment fragment = (NomorOperatorFragment) target;
                    OperatorsResponse response2 = new OperatorsResponse(response, fragment.context);
                    // A false flag posts nothing and shows nothing.
                    if ((Boolean) response2.success) {
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 18, response2));
                    }
                } catch (Exception e) {
                    NomorOperatorFragment fragment = (NomorOperatorFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiNominalPilihProdukFragment GetOperatorsRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 7 -> {
                try {
                    NomorProdukFragment fragment = (NomorProdukFragment) target;
                    ProdukByOperatorResponse produkByOperatorResponse = new ProdukByOperatorResponse(response, fragment.context);
                    // The list takes its products on the UI thread (this reply runs on Volley's thread).
                    ((Activity) fragment.context).runOnUiThread(() -> {
                        fragment.adapter.updateOperatorData(fragment.operator, produkByOperatorResponse.produkList);
                    });
                    ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 19, produkByOperatorResponse));
                } catch (Exception e) {
                    NomorProdukFragment fragment = (NomorProdukFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksioNomorPilihProdukFragment GetProdukByOperatorRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 8 -> {
                try {
                    SingleTransaksiFragment fragment = (SingleTransaksiFragment) target;
                    // The result is written through target and read back through fragment, which
                    // are the same object.
                    GenericResponse response1 = new GenericResponse(response, fragment.context, 1);
                    ((SingleTransaksiFragment) target).productModel = (ProductModel) response1.result;
                    // A reply without a product shows the produk_tidak_tersedia dialog, whose
                    // TransaksiCallback mode 5 gets this dispatcher; otherwise UiActionRunnable
                    // mode 6 runs on the UI thread.
                    if (fragment.productModel == null) {
                        new AlertDialog(fragment.context, R.drawable.alert_image,
                                fragment.getString(R.string.produk_tidak_tersedia),
                                fragment.getString(R.string.produk_belum_tersedia),
                                new TransaksiCallback(5, this));
                    } else {
                        ((Activity) fragment.context).runOnUiThread(new UiActionRunnable(6, this));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 9 -> {
                try {
                    MultiProdukFragment fragment = (MultiProdukFragment) target;
                    DigiposProdukResponse produkResponse = new DigiposProdukResponse(response, fragment.context);
                    // Only a reply flagged with hasProduk reaches the UI, and any other reply is
                    // dropped without a dialog.
                    if (produkResponse.hasProduk) {
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 21, produkResponse));
                    }
                } catch (Exception e) {
                    // Failures here go to CrashReporter as well as being logged and shown.
                    CrashReporter.get().report(e);
                    MultiProdukFragment fragment = (MultiProdukFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiPilihMultiProdukFragment GetDigiposProdukRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 10 -> {
                try {
                    OperatorPickerFragment fragment = (OperatorPickerFragment) target;
                    OperatorsResponse operators = new OperatorsResponse(response, fragment.context);
                    // Follows the same success-only posting as mode 6, with payload code 22.
                    if ((Boolean) operators.success) {
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 22, operators));
                    }
                } catch (Exception e) {
                    OperatorPickerFragment fragment = (OperatorPickerFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiPilihOperatorFragment GetOperatorsRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }

            case 11 -> {
                try {
                    HvcProdukFragment2 fragment = (HvcProdukFragment2) target;
                    DigiposProdukResponse digiposProdukResponse = new DigiposProdukResponse(response, fragment.context);

                    if ((Boolean) digiposProdukResponse.success) {
                        // The category list is stored first. The sections are then derived from it
                        // and the item checks are built, all before the payload is posted.
                        fragment.produks = digiposProdukResponse.kategoriList;
                        ArrayList<ListItem> digiposProdukKategoriModels = DigiposProdukKategoriModel.getSection(fragment.produks);
                        fragment.buildItemChecks();
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 23, digiposProdukKategoriModels));
                    } else {
                        // On failure the dialog shows the response's own message text.
                        new AlertDialog(R.drawable.alert_image, fragment.context, "Gagal Mengambil Produk", (String) digiposProdukResponse.message);
                    }
                } catch (Exception e) {
                    CrashReporter.get().report(e);
                    HvcProdukFragment2 fragment = (HvcProdukFragment2) target;
                    CommonUtils.logError(fragment.context, "TransaksiPilihProdukDigiposFragment GetDigiposProdukRequest()", e);

                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            case 12 -> {
                try {
                    HvcProdukFragment fragment = (HvcProdukFragment) target;
                    SidompulProdukResponse produkResponse = new SidompulProdukResponse(response, fragment.context);
                    if ((Boolean) produkResponse.success) {
                        // Mirrors mode 11 for the SidompulProdukResponse: it stores the
                        // categories, builds the sections, inits the check items and then posts.
                        fragment.produkList = produkResponse.sidompulProdukKategoriList;
                        ArrayList<ListItem> sections;
                        sections = SidompulProdukKategoriModel.getSection(fragment.produkList);
                        fragment.initCheckItems();
                        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(this, 27, sections));
                    } else {
                        new AlertDialog(R.drawable.alert_image, fragment.context, "Gagal Mengambil Produk", (String) produkResponse.message);
                    }
                } catch (Exception e) {
                    CrashReporter.get().report(e);
                    HvcProdukFragment fragment = (HvcProdukFragment) target;
                    CommonUtils.logError(fragment.context, "TransaksiPilihProdukSidompulFragment GetSidompulProdukRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }

            case 15 -> {
                try {
                    AccountViewModel viewModel = (AccountViewModel) target;
                    GenericResponse response1 = new GenericResponse(response, viewModel.getApplication(), 3);
                    Parcelable userData = response1.result;

                    // Any code other than 503 pushes the parsed result to both the LiveData and
                    // the App-wide user field, whatever success says. A 503 leaves both as they
                    // were.
                    if (response1.code != 503) {
                        // postValue lets this update the LiveData from a non-main thread, and
                        // observers receive the value on the main thread.
                        viewModel.user.postValue((UserModel) userData);
                        ((App) viewModel.getApplication()).user = (UserModel) userData;
                    }
                } catch (Exception e) {
                    // Failures are only sent to CrashReporter, and no dialog appears.
                    CrashReporter.get().report(e);
                }
            }

            // Any mode without its own case, such as 4, 5, 13 or 14, lands here and must carry a
            // PaymentDetailViewModel target.
            default -> {
                try {
                    PaymentDetailViewModel viewmodel = (PaymentDetailViewModel) target;
                    GenericResponse response1 = new GenericResponse(response, viewmodel.getApplication(), 0);
                    if ((Boolean) response1.success) {
                        viewmodel.detailData.postValue((PaymentDetailModel) response1.result);
                    } else {
                        // A failed detail request shows the response message with a
                        // TransaksiCallback mode 13 that gets this dispatcher.
                        new AlertDialog(viewmodel.getApplication(), R.drawable.alert_image, "Gagal memuat detail", (String) response1.message,
                                new TransaksiCallback(13, this));
                    }
                } catch (Exception e) {
                    // Errors go through reportError rather than logError and show no dialog.
                    CommonUtils.reportError(((PaymentDetailViewModel) target).getApplication(), "PaymentDetailViewModel GetPaymentDetailRequest()", e);
                }
            }
        }
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        // Modes with a case return false, except 3 and 8, which show the produk_tidak_tersedia
        // dialog and then leave the switch. Those two, mode 1, mode 15 and every default mode
        // return null.
        switch (mode) {
            case 0 -> {
                return false;
            }
            case 2 -> {
                return false;
            }
            case 3 -> {
                TujuanClickListener clickListener = (TujuanClickListener) target;
                new AlertDialog(R.drawable.alert_image, clickListener.fragment.context,
                        clickListener.fragment.getString(R.string.produk_tidak_tersedia),
                        clickListener.fragment.getString(R.string.produk_belum_tersedia));
            }
            case 6 -> {
                return false;
            }
            case 7 -> {
                return false;
            }
            case 8 -> {
                SingleTransaksiFragment fragment = (SingleTransaksiFragment) target;
                new AlertDialog(R.drawable.alert_image, fragment.context,
                        fragment.getString(R.string.produk_tidak_tersedia),
                        fragment.getString(R.string.produk_belum_tersedia));
            }
            case 9 -> {
                return false;
            }
            case 10 -> {
                return false;
            }
            case 11 -> {
                return false;
            }
            case 12 -> {
                return false;
            }
        }
        return null;
    }

    /**
     * Only usable when target is a LoginRedirectCallback whose owner's target is a
     * KolektifFragment. It finds the entry in that fragment's items equal to model and sets its
     * count to result.size(), so 3 results give a count of 3. If model is not in the list, indexOf
     * gives -1, get(-1) throws and the count stays unchanged. loadProdukByMenu runs in both cases,
     * after the update.
     */
    public final void updateItemCount(KolektifListModel model, ArrayList result) {
        try {
            KolektifListModel data = (KolektifListModel) ((KolektifFragment) ((LoginRedirectCallback) target).owner.target).items.get(((KolektifFragment) ((LoginRedirectCallback) target).owner.target).items.indexOf(model));
            data.setCount(result.size());
        } catch (Exception ignored) {

        }
        ((KolektifFragment) ((LoginRedirectCallback) target).owner.target).loadProdukByMenu();
    }
}

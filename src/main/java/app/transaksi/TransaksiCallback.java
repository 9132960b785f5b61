/*
 * Routes callbacks from several interfaces to one of many transaction fragments, picked by the
 * integer type given at construction and the target object it holds. onResponse parses a network
 * JSON reply into the response model for that type. It then posts UI work as DigiposPayload
 * runnables on the target's activity, or shows an alert on failure. shouldRetry answers the
 * request layer's error hook per type. The other methods forward operator picks, list clicks,
 * product confirmations and payment choices to the object in target, casting it to the class that
 * branch expects, so an instance must only be registered where its type and target match.
 */
package app.transaksi;

import crash.CrashReporter;

import payloads.DigiposPayload;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukKategoriModel;
import com.m23.mitrashb17.models.responses.DaftarProdukResponse;
import com.m23.mitrashb17.models.responses.DigiposProdukResponse;
import com.m23.mitrashb17.models.responses.ItemListResponse;
import com.m23.mitrashb17.models.responses.OperatorsResponse;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;
import com.m23.mitrashb17.models.responses.SimpleProdukResponse;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import app.account.PinDialogFragment;
import callbacks.DetailCallback;
import app.adapters.OperatorSelectListener;
import dialog.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.dialog.ActionCallback;
import app.listeners.HistoryDataListener;
import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;
import listeners.ResponseListener;
import app.util.CommonUtils;
import app.network.ApiRequest;
import items.ListItem;
import views.ViewInflater;
import transaction.InquiryTask;

/**
 * One instance serves one role: type selects the branch in each method, and target must be of the
 * class that branch casts to, or the cast throws ClassCastException.
 */
public final class TransaksiCallback implements ResponseListener, HistoryDataListener, OperatorSelectListener, ActionCallback, ProductConfirmListener, PaymentListener {

    /**
     * Branch selector. The values tested here are 0, 2, 4, 6 and 8 in onResponse, 3 in
     * onOperatorSelected and 5 in closeActivity, plus 16 from the no-argument constructor; any
     * other value falls to each switch's default.
     */
    public final int type;
    /**
     * The object the branches act on. Most branches cast it to a fragment, while type 5 expects a
     * ResponseDispatcher whose own target is a SingleTransaksiFragment.
     */
    public final Object target;

    public TransaksiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Each case turns the JSON into its response model and hands the UI work to the fragment's
        // activity thread. Failures are logged and shown as a generic error dialog.
        switch (type) {
            // Type 0 answers the product request for the nominal fragment's already chosen
            // operator; the reply's product list feeds both the adapter and the runnable posted
            // with code 15.
            case 0: {
                TransaksiNominalFragment fragment = (TransaksiNominalFragment) this.target;
                try {
                    ProdukByOperatorResponse res = new ProdukByOperatorResponse(response, fragment.context);
                    // The adapter is filled with this operator's products before the UI runnable
                    // is posted with the same list.
                    // Both run on the UI thread (this reply runs on Volley's thread).
                    ((Activity) fragment.context).runOnUiThread(() -> {
                        fragment.adapter.updateOperatorData(
                                fragment.operator,
                                res.produkList
                        );
                    });

                    ((Activity) fragment.context).runOnUiThread(
                            new DigiposPayload(
                                    fragment,
                                    15,
                                    res.produkList
                            )
                    );

                } catch (Exception e) {
                    // The tag names the request whose reply failed, so a logged error can be
                    // traced back to this branch.
                    CommonUtils.logError(fragment.context, "TransaksiNominalPilihProdukFragment GetProdukByOperatorRequest()", e);
                    new AlertDialog(
                            fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            case 2: {
                KolektifFragment fragment = (KolektifFragment) this.target;
                try {
                    // Type 2 answers an item list request for the collective fragment.
                    ItemListResponse res1 = new ItemListResponse(response, fragment.context);
                    // a refused list change shows its message and leaves the lists as they were
                    if (!(Boolean) res1.success) {
                        new AlertDialog(R.drawable.alert_image, fragment.context, fragment.getString(R.string.gagal), (String) res1.message);
                        break;
                    }
                    // The new list is stored on the fragment before posting, so the runnable with
                    // code 16 and later code read the same list.
                    fragment.items = res1.items;
                    ((Activity) fragment.context).runOnUiThread(
                            new DigiposPayload(
                                    fragment,
                                    16,
                                    fragment.items
                            )
                    );
                } catch (Exception e) {
                    CommonUtils.logError(fragment.context, "TransaksiKolektifFragment ItemListRequest()", e);
                    new AlertDialog(
                            fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            case 4: {
                NomorProdukFragment fragment = (NomorProdukFragment) this.target;
                try {
                    OperatorsResponse res = new OperatorsResponse(response, fragment.context);
                    // Only the first operator in the reply is kept, and it drives the follow-up
                    // request.
                    fragment.operator = (OperatorModel) res.operatorList.get(0);
                    // Request code 27 is the same product-by-operator request that type 0 answers
                    // in the nominal fragment, but here its reply goes to ResponseDispatcher type
                    // 7, not back to this class.
                    new ApiRequest(27, fragment.context, fragment.api, new ResponseDispatcher(7, fragment), fragment.operator.getOperatorid());
                } catch (Exception e) {
                    CommonUtils.logError(fragment.context, "TransaksioNomorPilihProdukFragment GetOperatorsRequest()", e);
                    new AlertDialog(
                            fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            case 6: {
                MultiProdukFragment fragment = (MultiProdukFragment) this.target;
                try {
                    // The product list reply is parsed against the fragment's current operator
                    // list.
                    DaftarProdukResponse res = new DaftarProdukResponse(response, fragment.context, fragment.operators);
                    // On success the whole parsed response is posted with code 20, and the
                    // runnable is given this callback object rather than the fragment.
                    if ((Boolean) res.success) {
                        ((Activity) fragment.context).runOnUiThread(
                                new DigiposPayload(
                                        this,
                                        20,
                                        res
                                )
                        );
                    } else {
                        new AlertDialog(R.drawable.alert_image,
                                fragment.context,
                                fragment.getString(R.string.gagal_mengambil_produk),
                                (String) res.message);
                    }
                } catch (Exception e) {
                    // The branches from here on also report the exception to the crash reporter
                    // before logging it.
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(fragment.context, "TransaksiPilihMultiProdukFragment GetProdukByOperatorsRequest()", e);
                    new AlertDialog(fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            case 8: {
                ProductSelectFragment fragment = (ProductSelectFragment) this.target;
                try {
                    DigiposProdukResponse res = new DigiposProdukResponse(response,
                            fragment.context);

                    // When loaded is false nothing is posted and no dialog appears, so the screen
                    // stays as it was.
                    if (res.loaded) {
                        ((Activity) fragment.context).runOnUiThread(
                                new DigiposPayload(
                                        this,
                                        24,
                                        res
                                )
                        );
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(fragment.context, "TransaksiPilihProdukFragment GetDigiposProdukRequest()", e);
                    new AlertDialog(
                            fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            default: {
                // Every type not matched above lands here, so target must then be a
                // SimpleProdukFragment.
                SimpleProdukFragment fragment = (SimpleProdukFragment) this.target;
                try {
                    SimpleProdukResponse res = new SimpleProdukResponse(response, fragment.context);
                    if ((Boolean) res.success) {
                        // The fragment's list is replaced first, then grouped into sections and
                        // initCheckItems is called, all on this thread before the runnable with
                        // code 28 is posted with the sectioned list.
                        fragment.produkList = res.produkList;
                        ArrayList<ListItem> section = SimpleProdukKategoriModel.getSection(fragment.produkList);
                        fragment.initCheckItems();
                        ((Activity) fragment.context).runOnUiThread(
                                new DigiposPayload(
                                        this,
                                        28,
                                        section
                                )
                        );
                    } else {
                        // This failure dialog uses a literal title string, unlike the other
                        // branches, which take theirs from resources.
                        new AlertDialog(
                                R.drawable.alert_image,
                                fragment.context,
                                "Gagal Mengambil Produk",
                                (String) res.message
                        );
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(fragment.context, "TransaksiPilihProdukSimpleFragment GetSimpleProdukRequest()", e);
                    new AlertDialog(
                            fragment.context,
                            R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
        }
    }

    @Override
    public final void onOperatorSelected(OperatorModel op) {
        // Type 3 passes the number typed in the fragment's input together with the chosen
        // operator; every other type forwards only the operator to the picker's listener.
        switch (type) {
            case 3:
                NomorOperatorFragment fragment = (NomorOperatorFragment) this.target;
                fragment.operatorListener.onNomorOperatorSelected(fragment.inputLayout.getEditText().getText().toString(), op);
                break;
            default:
                ((OperatorPickerFragment) target).listener.selectOperator(op);
                break;
        }
    }

    /** onAction: the interface's name for closeActivity. */
    @Override
    public void onAction() {
        closeActivity();
    }

    /**
     * Only type 5 acts: it reaches the SingleTransaksiFragment through the ResponseDispatcher held
     * in target and finishes that fragment's activity. Other types do nothing.
     */
    public final void closeActivity() {
        switch (type) {
            case 5:
                ((Activity) ((SingleTransaksiFragment) ((ResponseDispatcher) this.target).target).context).finish();
                break;
            default:
                break;
        }
    }

    /** onError: the interface's name for shouldRetry. */
    @Override
    public Boolean onError(VolleyError error) {
        return shouldRetry(error);
    }

    /**
     * The result goes back to the request layer through onError. Types 0, 4, 6 and 8 and any
     * unlisted type return false; type 2 logs the error and returns null.
     */
    public final Boolean shouldRetry(
            VolleyError error
    ) {
        switch (type) {
            case 0:
            case 4:
            case 6:
            case 8:
                return false;
            case 2:
                Log.d("kambing", error.toString());
                return null;
        }
        return false;
    }

    /**
     * Acts on a tapped product only after the number field passes validation; target must be a
     * NomorProdukFragment3.
     */
    @Override
    public final void onItemClick(
            ListItem parent
    ) {
        NomorProdukFragment3 fragment = (NomorProdukFragment3) this.target;
        ArrayList<String> error = new ArrayList<String>();
        EditText editText = fragment.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        // A number shorter than 4 characters sets the field error and stops the click. When
        // getText() is null the length check is skipped and the error is cleared.
        if (editText.getText() != null && ViewInflater.textLength(fragment.inputLayout) < 4) {
            fragment.inputLayout.setError("Nomor Minimal 4 Digit");
            error.add("Nomor Minimal 4 Digit");
        } else {
            fragment.inputLayout.setError(null);
        }
        Boolean val = error.size() == 0;
        if (val) {
            // The tapped item's data must be a ProductModel.
            ProductModel selected = (ProductModel) parent.data;
            OperatorModel operator = null;
            // Its operator is found by matching operatorid against the fragment's operators; the
            // first match wins.
            for (OperatorModel m : fragment.operators) {
                // A product with a null operatorid never matches any operator.
                if (selected.getOperatorid() != null && (selected.getOperatorid().equals(m.getOperatorid()))) {
                    operator = m;
                    break;
                }
            }

            // With no matching operator the click has no further effect.
            if (operator != null) {
                String nomor = kotlinx.coroutines.internal.n_2.c(fragment.inputLayout);
                // fragment.listener must be a TransaksiElektrikFilterProdukActivity; it is also
                // passed to DetailCallback with the number, the product and code 17.
                TransaksiElektrikFilterProdukActivity activity = (TransaksiElektrikFilterProdukActivity) fragment.listener;
                new androidx.appcompat.widget.c0_2(
                        selected,
                        operator,
                        activity,
                        new DetailCallback(activity, nomor, selected, 17)
                ).e();
            }
        }
    }

    /**
     * Only type2 == 1 is handled and other values do nothing; type2 is the caller's argument, not
     * this object's type field.
     */
    @Override
    public final void onProductSelected(
            int type2,
            String message,
            String detail,
            String item,
            ProductModel product,
            OperatorModel operator
    ) {
        if (type2 == 1) {
            PlnTokenFragment fragment = (PlnTokenFragment) this.target;
            // The bill screen is built from the fragment's number, menu name and product code,
            // plus the message, detail and item strings passed in.
            TagihanFragment res = TagihanFragment.newInstance(fragment.nomor,
                    message,
                    detail,
                    item,
                    fragment.menu.getNama(),
                    fragment.product.getKodepproduk()
            );
            androidx.fragment.app.FragmentManager manager = fragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Replacing within the fragment's own child container and adding to the back stack
            // under "pilih" lets Back return to the product choice.
            transaction.replace(fragment.container.getId(), res);
            transaction.addToBackStack("pilih");
            transaction.commit();
        }
    }

    /**
     * Nothing here runs the inquiry. The task is built and stored on the fragment, which becomes
     * both the task's callback and the PIN dialog's listener.
     */
    @Override
    public final void onPaymentSelected(
            PaymentMethodModel payments
    ) {
        PlnTagihanFragment fragment = (PlnTagihanFragment) this.target;
        Context context = fragment.context;
        fragment.inquiryTask = new InquiryTask(
                fragment.nomor,
                String.valueOf(
                        fragment.menu.getProduk()
                ),
                fragment.menu,
                payments,
                6,
                2,
                1,
                context
        );
        // Progress display is switched off on the task.
        fragment.inquiryTask.showProgress = Boolean.FALSE;
        fragment.inquiryTask.callback = fragment;
        PinDialogFragment spin = new PinDialogFragment();
        spin.listener = fragment;
        // context must be an AppCompatActivity, because the PIN dialog is shown through the
        // activity's fragment manager rather than the fragment's child manager.
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        spin.show(
                transaction,
                "pin"
        );
    }

    /**
     * Sets type 16 and a new ThreadLocal as target. With type 16, onResponse takes its default
     * branch and shouldRetry returns false.
     */
    public TransaksiCallback() {
        type = 16;
        target = new ThreadLocal<>();
    }
}

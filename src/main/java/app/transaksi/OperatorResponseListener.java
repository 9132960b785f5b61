/*
 * Handles Volley JSON replies for a ProductSelectFragment in a mode fixed at construction. Mode 0
 * parses an operator list, keeps its first operator on the fragment and calls loadProducts. Any
 * other mode parses the products and hands them, with the fragment's operator, to its
 * ProductListAdapter on the UI thread. Parse failures are reported to CrashReporter, logged and
 * shown as an error alert, and onError returns false in every mode.
 */
package app.transaksi;

import payloads.DigiposPayload;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.responses.OperatorsResponse;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapters.ProductListAdapter;
import app.util.CommonUtils;
import crash.CrashReporter;
import listeners.ResponseListener;

public final class OperatorResponseListener implements ResponseListener {
    public final int mode;
    public final ProductSelectFragment owner;

    public OperatorResponseListener(ProductSelectFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject response) {
        int mode = this.mode;
        ProductSelectFragment owner = this.owner;
        switch (mode) {
            case 0:
                OperatorsResponse response1;
                try {
                    response1 = new OperatorsResponse(response, owner.context);
                    // An unsuccessful reply shows the operator-fetch failure alert and loads no
                    // products.
                    if ((Boolean) response1.success) {
                        // Only the first operator is used; an empty list makes get(0) throw, which
                        // the catch below turns into the generic error alert.
                        owner.operator = (OperatorModel) response1.operatorList.get(0);
                        owner.loadProducts();
                    } else {
                        new dialog.AlertDialog(owner.context, R.drawable.alert_image, R.string.gagal_mengambil_operator, R.string.request_exception);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(owner.context, "TransaksiPilihProdukFragment getOperatorsRequest()", e);
                    new dialog.AlertDialog(owner.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
                }
                break;
            default:
                ProdukByOperatorResponse response2;
                try {
                    response2 = new ProdukByOperatorResponse(response, owner.context);
                    // The lambda captures these locals now but reads owner.operator only when it
                    // runs on the UI thread.
                    ProductListAdapter productAdapter = owner.productAdapter;
                    ArrayList produkList = response2.produkList;
                    // The adapter gets the new data on the UI thread (this runs on Volley's), ahead of the runnable posted with
                    // the same response.
                    ((Activity) owner.context).runOnUiThread(() -> productAdapter.updateOperatorData(owner.operator, produkList));
                    ((Activity) owner.context).runOnUiThread(new DigiposPayload(this, 25, response2));
                } catch (Exception e) {
                    // Failures here include a context that is not an Activity, since the
                    // runOnUiThread casts sit inside the try.
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(owner.context, "TransaksiPilihProdukFragment GetProdukByOperatorRequest()", e);
                    new dialog.AlertDialog(owner.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
                }
        }

    }

    @Override
    public final Boolean onError(VolleyError error) {
        switch (mode) {
            case 0:
                break;
            default:
        }
        return false;
    }
}

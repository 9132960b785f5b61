/*
 * Serves TransaksiElektrikFilterProdukActivity in two roles, as the listener for the operator list
 * request and as the receiver of payment results. A response is parsed into the activity's
 * operators field, and then the activity's static loadOperatorList renders it. Any exception from
 * parsing or rendering is logged with a fixed tag, and an error alert is built from string
 * resources. Payment results close the activity unless the result is 2.
 */
package app.transaksi.listeners;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.OperatorsResponse;

import callbacks.PaymentListener;
import listeners.ResponseListener;

import dialog.AlertDialog;

import org.json.JSONObject;

import app.util.CommonUtils;

/**
 * Loads the operator list for {@code TransaksiElektrikFilterProdukActivity} and closes it after a
 * payment result other than {@code 2}.
 */
public final class FilterProductListener implements ResponseListener, PaymentListener {

    public final TransaksiElektrikFilterProdukActivity activity;

    public FilterProductListener(TransaksiElektrikFilterProdukActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Returns false for every error without any handling here.
        return false;
    }

    /** onProductSelected: the interface's name for onTransactionResult. */
    @Override
    public void onProductSelected(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        onTransactionResult(result, idTrx, saldo, codeTransaksiBukanTagihan, product, operator);
    }

    public void onTransactionResult(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        // Only result 2 leaves the activity open; 1 and any other value finish it.
        if (result != 2) {
            activity.finish();
        }
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            // The list is assigned before loadOperatorList runs because that static method reads
            // it from the activity.
            activity.operators = new OperatorsResponse(result, activity).operatorList;
            TransaksiElektrikFilterProdukActivity.loadOperatorList(activity);
        } catch (Exception e) {
            CommonUtils.logError(activity, "TransaksiElektrikFilterProdukActivity GetOperatorsRequest()", e);
            new AlertDialog(R.drawable.alert_image, activity, activity.getString(R.string.terjadi_kesalahan), activity.getString(R.string.gagal_mengambil_operator));
        }
    }
}

/*
 * Serves NewTransaksiPrefixInput as both the operator list listener and a payment result handler.
 * A response is parsed on the calling thread, and the parsed OperatorsResponse then goes to the UI
 * thread inside a DigiposPayload runnable. Parse failures are logged and an error alert is built.
 * For results, products with jenisproduk 3 open the bill screen, and any other product closes the
 * input unless the result is 2.
 */
package app.transaksi.listeners;

import payloads.DigiposPayload;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.responses.OperatorsResponse;

import app.transaksi.TagihanFragment;

import callbacks.PaymentListener;
import listeners.ResponseListener;

import dialog.AlertDialog;

import org.json.JSONObject;


import app.util.CommonUtils;

/**
 * Handles the operator list response and payment results for {@code NewTransaksiPrefixInput}.
 */
public final class PrefixInputListener implements ResponseListener, PaymentListener {

    public final NewTransaksiPrefixInput input;

    public PrefixInputListener(NewTransaksiPrefixInput input) {
        this.input = input;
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
        // Unlike NominalListener kind 0, the jenisproduk 3 branch pushes TagihanFragment for every
        // result, including 2. The product code comes from menu.getProduk().
        if (input.product.getJenisproduk() != 3) {
            if (result != 2) {
                input.finish();
            }
        } else {
            input.pushFragment(TagihanFragment.newInstance(input.SelectedNumber, idTrx, saldo, codeTransaksiBukanTagihan, input.menu.getNama(), input.menu.getProduk()), input.menu.getNama());
        }
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            OperatorsResponse response = new OperatorsResponse(result, input);
            // The value 8 and this listener are passed to the runnable along with the response,
            // and the operator list is handled from there on the UI thread.
            input.runOnUiThread(new DigiposPayload(this, 8, response));
        } catch (Exception e) {
            CommonUtils.logError(input, "TransaksiElektrikActivity GetOperatorsRequest()", e);
            new AlertDialog(R.drawable.alert_image, input, input.getString(R.string.terjadi_kesalahan), input.getString(R.string.gagal_mengambil_operator));
        }
    }
}

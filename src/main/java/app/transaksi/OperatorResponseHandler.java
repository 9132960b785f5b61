/*
 * Handles a two-step reply chain for a KolektifFragment. In mode 0 it parses an operator list,
 * stores the first operator on the owner and sends an ApiRequest with code 27 for that operator's
 * id; a new handler in mode 1 answers that request. Any other mode parses the products for that
 * operator, passes them with owner.operator to the owner's produkAdapter and posts a
 * DigiposPayload to the UI thread, so the operator step must come first. Errors while parsing are
 * logged and shown in a dialog, and network errors return false in every mode.
 */
package app.transaksi;

import payloads.DigiposPayload;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.responses.OperatorsResponse;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;

import dialog.AlertDialog;
import listeners.ResponseListener;
import app.network.ApiRequest;
import app.util.CommonUtils;

import org.json.JSONObject;

public final class OperatorResponseHandler implements ResponseListener {

    public final int mode;
    public final KolektifFragment owner;

    public OperatorResponseHandler(KolektifFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0 -> {
                try {
                    OperatorsResponse responses = new OperatorsResponse(response, owner.context);
                    // An empty operator list makes get(0) throw, and the catch below turns that
                    // into the error dialog.
                    OperatorModel opr = (OperatorModel) responses.operatorList.get(0);
                    // Stored before the request so that the mode-1 reply can pair its products
                    // with this operator.
                    owner.operator = opr;
                    String idOpr = opr.getOperatorid();

                    new ApiRequest(27, owner.context, owner.apiService, new OperatorResponseHandler(owner, 1), idOpr);
                } catch (Exception e) {
                    CommonUtils.logError(owner.context, "TransaksioNomorPilihProdukFragment GetOperatorsRequest()", e);
                    new AlertDialog(owner.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
            default -> {
                try {
                    ProdukByOperatorResponse produkByOperatorResponse = new ProdukByOperatorResponse(response, owner.context);
                    owner.produkAdapter.updateOperatorData(owner.operator, produkByOperatorResponse.produkList);
                    ((Activity) owner.context).runOnUiThread(new DigiposPayload(this, 17, produkByOperatorResponse));
                } catch (Exception e) {
                    CommonUtils.logError(owner.context, "TransaksioNomorPilihProdukFragment GetProdukByOperatorRequest()", e);
                    new AlertDialog(owner.context, R.drawable.alert_image,
                            R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
            }
        }
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        switch (mode) {
            case 0 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }
}

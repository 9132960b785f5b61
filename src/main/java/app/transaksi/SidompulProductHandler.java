/*
 * Listens on behalf of a RitaProdukFragment for row clicks, product replies and filter-dialog
 * dismissal. A click takes the row's RitaProdukModel and hands it, with an operator from
 * OperatorModel.newDigiposOperator for the host activity, to a c0_2 object whose e() is then
 * called. A successful reply stores the category list on the owner and calls applyProduks. A
 * failed reply shows the response message, and exceptions are reported, logged and shown in a
 * dialog. Network errors return false.
 */
package app.transaksi;

import androidx.recyclerview.widget.s1_2;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import com.m23.mitrashb17.models.responses.RitaProdukResponse;

import dialog.AlertDialog;
import app.dialog.OnDismissCallback;
import app.listeners.HistoryDataListener;
import listeners.ResponseListener;
import items.ListItem;
import crash.CrashReporter;
import app.util.CommonUtils;

import org.json.JSONObject;

public final class SidompulProductHandler implements HistoryDataListener, ResponseListener, OnDismissCallback {

    public final RitaProdukFragment owner;

    public SidompulProductHandler(RitaProdukFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(ListItem model) {
        RitaProdukModel produk = (RitaProdukModel) model.data;
        // The host must be a TransaksiRitaActivity, and any other host makes this cast throw.
        TransaksiRitaActivity activity = (TransaksiRitaActivity) owner.host;
        new androidx.appcompat.widget.c0_2(produk, OperatorModel.newDigiposOperator(activity), activity,
                new s1_2(activity, 26, produk)).e();
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            RitaProdukResponse ritaProdukResponse = new RitaProdukResponse(response, owner.context);

            if ((Boolean) ritaProdukResponse.success) {
                // Only a true success flag replaces owner.produks, and a failure leaves the
                // previous list in place.
                owner.produks = ritaProdukResponse.ritaProdukKategoriList;
                RitaProdukKategoriModel.getSection(owner.produks);
                owner.applyProduks();
            } else {
                new AlertDialog(R.drawable.alert_image, owner.context, "Gagal Mengambil Produk", (String) ritaProdukResponse.message);
            }
        } catch (Exception e) {
            CrashReporter.get().report(e);
            CommonUtils.logError(owner.context, "TransaksiPilihProdukSidompulFragment GetSidompulProdukRequest()", e);
            new AlertDialog(owner.context, R.drawable.alert_image,
                    R.string.terjadi_kesalahan,
                    R.string.request_exception);
        }
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        return false;
    }

    @Override
    public void onDismiss() {
        // Until checkItems is set, dismissing does nothing; once it is set, terbaikAdapter is
        // narrowed to those items and filtered again.
        if (owner.checkItems != null) {
            owner.terbaikAdapter.filterBy(owner.checkItems).filter("");
        }
    }
}

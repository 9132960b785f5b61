/*
 * Parses the three region lists behind RegisterDownlineFragment's spinners and hands each list to
 * the UI thread. Kind 0 handles provinces, requested in onCreateView. Kind 1 handles cities and
 * any other kind handles districts; SpinnerSelectListener requests both when a province or city is
 * chosen. Each branch wraps the list in an ArrayAdapter and posts an UpdateRunnable carrying this
 * callback and a distinct code. SpinnerSelectListener later reads fragment back through that
 * runnable's target, so each reply leads to the next request: province, then city, then district.
 */
package app.account;

import dialog.AlertDialog;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.DistrikModel;
import com.m23.mitrashb17.models.objects.KotaModel;
import com.m23.mitrashb17.models.objects.ProvinsiModel;
import com.m23.mitrashb17.models.responses.DistrikResponse;
import com.m23.mitrashb17.models.responses.KotaResponse;
import com.m23.mitrashb17.models.responses.ProvinsiResponse;

import org.json.JSONObject;

import app.util.CommonUtils;
import listeners.ResponseListener;

public final class RegionLoadCallback implements ResponseListener {
    /**
     * The screen whose context and spinners every branch uses. SpinnerSelectListener also reads it
     * through UpdateRunnable.target.
     */
    public final RegisterDownlineFragment fragment;
    public final int kind;

    public RegionLoadCallback(RegisterDownlineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Every kind returns false, and no dialog is shown for network errors.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }

    }

    @Override
    public void onResponse(JSONObject object) {
        switch (kind) {
            case 0:
                try {
                    ProvinsiResponse response = new ProvinsiResponse(object, fragment.context);
                    // A null list leaves the spinner untouched; a parse failure goes to the catch
                    // block instead. Building the adapter touches no view, so only the spinner
                    // update is posted with runOnUiThread.
                    if (response.provinsiList != null) {
                        ArrayAdapter<ProvinsiModel> adapter = new ArrayAdapter<ProvinsiModel>(fragment.context, R.layout.spinner_item, response.provinsiList);
                        // The closed spinner shows spinner_item and the open list uses the
                        // platform's simple_spinner_dropdown_item.
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) fragment.context).runOnUiThread(new UpdateRunnable(this, adapter, 2));
                    }
                } catch (Exception ex) {
                    // The log tag names the failed request, and the dialog uses the
                    // region-specific error string.
                    CommonUtils.logError(fragment.context, "RegisterDownlineFragment GetProvinsiRequest()", ex);
                    new AlertDialog(fragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_provinsi);
                }
                break;
            case 1:
                try {
                    // Kind 1 answers the city request made after a province is chosen; its adapter
                    // goes out with code 3.
                    KotaResponse response = new KotaResponse(object, fragment.context);
                    if (response.kotaList != null) {
                        ArrayAdapter<KotaModel> adapter = new ArrayAdapter<KotaModel>(fragment.context, R.layout.spinner_item, response.kotaList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) fragment.context).runOnUiThread(new UpdateRunnable(this, adapter, 3));
                    }
                } catch (Exception ex) {
                    CommonUtils.logError(fragment.context, "RegisterDownlineFragment GetKotaRequest()", ex);
                    new AlertDialog(fragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_kota);
                }
                break;
            default:
                try {
                    // Kind 2, and any other value, parses districts; its adapter goes out with
                    // code 4.
                    DistrikResponse response = new DistrikResponse(object, fragment.context);
                    if (response.distrikList != null) {
                        ArrayAdapter<DistrikModel> adapter = new ArrayAdapter<DistrikModel>(fragment.context, R.layout.spinner_item, response.distrikList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) fragment.context).runOnUiThread(new UpdateRunnable(this, adapter, 4));
                    }
                } catch (Exception ex) {
                    CommonUtils.logError(fragment.context, "RegisterDownlineFragment GetDistrikRequest()", ex);
                    new AlertDialog(fragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_distrik);
                }
                break;
        }
    }

}

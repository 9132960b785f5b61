/*
 * Loads the three region spinners as a chain. A province reply fills the province spinner and adds
 * a mode 3 listener. Picking a province sends request 19 with its id, and a mode 1 callback reads
 * the reply into the city spinner with a mode 4 listener. Picking a city sends request 12, and a
 * mode 2 callback fills the district spinner. Each object acts in one role only, chosen by its
 * mode, and all of them share the activity's spinners and session.
 */
package app.callback;

import dialog.AlertDialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.models.objects.DistrikModel;
import com.m23.mitrashb17.models.objects.KotaModel;
import com.m23.mitrashb17.models.objects.ProvinsiModel;
import com.m23.mitrashb17.models.responses.DistrikResponse;
import com.m23.mitrashb17.models.responses.KotaResponse;
import com.m23.mitrashb17.models.responses.ProvinsiResponse;

import org.json.JSONObject;

import app.network.ApiRequest;
import listeners.ResponseListener;
import app.util.CommonUtils;

/**
 * Region lists of RegisterActivity, as RegionLoadCallback does for the downline form. Mode 0 is
 * the province reply, 1 the city reply, 2 the district reply; as spinner listener, mode 3 is a
 * picked province (asks its cities) and 4 a picked city (asks its districts).
 */
public final class RegisterCallback implements ResponseListener, AdapterView.OnItemSelectedListener {
    public final RegisterActivity activity;
    public final int mode;

    public RegisterCallback(RegisterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject object) {
        switch (mode) {
            case 0:
                try {
                    // The parse can throw on a malformed reply, which lands in the catch below and
                    // shows a dialog.
                    ProvinsiResponse response = new ProvinsiResponse(object, activity);
                    // A reply without a list changes nothing: the spinner keeps what it had and no
                    // error dialog is shown.
                    if (response.provinsiList != null) {
                        // The adapter is built on the thread the reply arrives on; only the
                        // spinner itself is touched on the UI thread.
                        ArrayAdapter<ProvinsiModel> adapter = new ArrayAdapter<ProvinsiModel>(activity, R.layout.spinner_item, response.provinsiList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.runOnUiThread(() -> {
                            activity.provinsiSpinner.setAdapter(adapter);
                            // The listener is attached after the adapter, so a province pick
                            // always reads from the list just shown.
                            activity.provinsiSpinner.setOnItemSelectedListener(new RegisterCallback(activity, 3));
                        });
                    }
                } catch (Exception ex) {
                    // The tag names the request that failed, so reported errors can be told apart
                    // by region level.
                    CommonUtils.reportError(activity, "RegisterActivity GetProvinsiRequest()", ex);
                    // Dialogs need the UI thread, and the reply may arrive on another one.
                    activity.runOnUiThread(() -> new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_provinsi));
                }
                break;
            case 1:
                try {
                    KotaResponse response = new KotaResponse(object, activity);
                    if (response.kotaList != null) {
                        ArrayAdapter<KotaModel> adapter = new ArrayAdapter<KotaModel>(activity, R.layout.spinner_item, response.kotaList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.runOnUiThread(() -> {
                            activity.kotaSpinner.setAdapter(adapter);
                            // Every new city list installs a fresh mode 4 listener, so the
                            // districts always follow the city picked from the current list.
                            activity.kotaSpinner.setOnItemSelectedListener(new RegisterCallback(activity, 4));
                        });
                    }
                } catch (Exception ex) {
                    CommonUtils.reportError(activity, "RegisterActivity GetKotaRequest()", ex);
                    activity.runOnUiThread(() -> new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_kota));
                }
                break;
            // Any mode other than 0 and 1 reads the reply as a district list.
            default:
                try {
                    DistrikResponse response = new DistrikResponse(object, activity);
                    if (response.distrikList != null) {
                        ArrayAdapter<DistrikModel> adapter = new ArrayAdapter<DistrikModel>(activity, R.layout.spinner_item, response.distrikList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Districts get no listener because they are the last level; the pick is
                        // only read when the form is sent.
                        activity.runOnUiThread(() -> activity.distrikSpinner.setAdapter(adapter));
                    }
                } catch (Exception ex) {
                    CommonUtils.reportError(activity, "RegisterActivity GetDistrikRequest()", ex);
                    activity.runOnUiThread(() -> new AlertDialog(activity, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.gagal_mengambil_distrik));
                }
                break;
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Network errors show nothing here; only a reply that fails to parse brings up a dialog.
        return Boolean.FALSE;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (mode == 3) {
            // The item is read from the spinner by the reported position, then cast to the model
            // type the mode 0 adapter holds.
            ProvinsiModel provinsi = (ProvinsiModel) activity.provinsiSpinner.getItemAtPosition(position);
            // Request 19 carries the province id, and its reply is read as a city list by a new
            // mode 1 callback.
            new ApiRequest(19, activity, activity.session, new RegisterCallback(activity, 1), provinsi.getId());
        } else if (mode == 4) {
            KotaModel kota = (KotaModel) activity.kotaSpinner.getItemAtPosition(position);
            // Request 12 carries the city id, and its reply comes back to a mode 2 callback, which
            // fills the districts.
            new ApiRequest(12, activity, activity.session, new RegisterCallback(activity, 2), kota.getId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

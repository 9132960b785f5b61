/*
 * Handles the two buttons of RegisterDownlineFragment. Action 0 validates the form and sends the
 * registration request; any other action finishes the host activity. Validation clears old errors,
 * checks minimum lengths for name, address and phone, and collects the messages, so every failing
 * field is marked in one tap. The request carries the field texts, the selected region ids and the
 * host RegisterDownlineActivity's session, with an s1_2 callback that is given loadingDialog.
 */
package app.account;

import android.app.Activity;
import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import app.network.ApiRequest2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.RegisterDownlineActivity;
import com.m23.mitrashb17.models.objects.DistrikModel;
import com.m23.mitrashb17.models.objects.KotaModel;
import com.m23.mitrashb17.models.objects.ProvinsiModel;

import java.util.ArrayList;

import views.ViewInflater;

public final class RegisterDownlineClickListener implements View.OnClickListener {
    public final RegisterDownlineFragment fragment;
    public final int action;

    public RegisterDownlineClickListener(RegisterDownlineFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                int unset = RegisterDownlineFragment.UNSET;
                ArrayList<String> errors = new ArrayList<>();
                // Errors are cleared first, so a field fixed since the last tap loses its old
                // message.
                fragment.namaInput.setError(null);
                fragment.alamatInput.setError(null);
                fragment.nohpInput.setError(null);
                // A null Editable skips the check. Otherwise fewer than 4 characters by
                // ViewInflater.textLength fails: "Ani", with 3, is rejected, and "Budi", with 4,
                // passes.
                if (fragment.namaInput.getEditText().getText() != null
                        && ViewInflater.textLength(fragment.namaInput) < 4) {
                    fragment.namaInput.setError("Nama minimal 4 karakter");
                    errors.add("Nama minimal 4 karakter");
                }
                if (fragment.alamatInput.getEditText().getText() != null
                        && ViewInflater.textLength(fragment.alamatInput) < 4) {
                    fragment.alamatInput.setError("Alamat minimal 4 karakter");
                    errors.add("Alamat minimal 4 karakter");
                }
                // The phone needs at least 10 characters, so a 9-character entry is rejected and
                // its message is added to errors.
                if (fragment.nohpInput.getEditText().getText() != null
                        && ViewInflater.textLength(fragment.nohpInput) < 10) {
                    fragment.nohpInput.setError("Nomor minimal 10 digit");
                    errors.add("Nomor minimal 10 digit");
                }
                // Only register when every field passed validation
                if (errors.size() == 0) {
                    // A spinner with no adapter or an empty one returns null from getSelectedItem,
                    // and its id then falls back to "0".
                    ProvinsiModel provinsi = (ProvinsiModel) fragment.provinsiSpinner.getSelectedItem();
                    KotaModel kota = (KotaModel) fragment.kotaSpinner.getSelectedItem();
                    DistrikModel distrik = (DistrikModel) fragment.distrikSpinner.getSelectedItem();
                    DownlineHost listener = fragment.listener;
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing. markup is sent as typed, with no length check.
                    String nama = String.valueOf(fragment.namaInput.getEditText().getText());
                    String alamat = String.valueOf(fragment.alamatInput.getEditText().getText());
                    String nohp = String.valueOf(fragment.nohpInput.getEditText().getText());
                    String markup = String.valueOf(fragment.markupInput.getEditText().getText());
                    String provinsiId = provinsi == null ? "0" : provinsi.getId();
                    String kotaId = kota == null ? "0" : kota.getId();
                    String distrikId = distrik == null ? "0" : distrik.getId();
                    // onAttach only ensures the host implements DownlineHost; this cast also needs
                    // it to be a RegisterDownlineActivity to read its session.
                    RegisterDownlineActivity activity = (RegisterDownlineActivity) listener;
                    b_2 loadingDialog = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                    new ApiRequest2(nohp, nama, alamat, markup, provinsiId, kotaId, distrikId, activity,
                            activity.session, new s1_2(activity, 8, loadingDialog));
                }
                break;
            }
            default:
                ((Activity) fragment.context).finish();
                break;
        }
    }
}

/*
 * Handles the register screen's two buttons. For kind 0 it checks the trimmed fields in a fixed
 * order and stops at the first one that fails. It then reads the three spinner picks and sends
 * everything in one TransaksiRequest, whose reply goes to an s1_2 callback together with a
 * progress object. Any other kind clears the stored token and user data, sends request 27 and
 * opens LoginActivity.
 */
package app.callback;

import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.DistrikModel;
import com.m23.mitrashb17.models.objects.KotaModel;
import com.m23.mitrashb17.models.objects.ProvinsiModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.network.ApiRequest2;
import app.network.TransaksiRequest;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.activity.LoginActivity;

/**
 * Buttons of RegisterActivity. Kind 0 checks the form and sends register (the reply goes to
 * s1_2 kind 7, whose success dialog opens MainActivity through MultiActionCallback 16); kind 1
 * leaves: the session is dropped, logout is sent (MultiActionCallback 17 closes the screen) and
 * LoginActivity opens.
 */
public final class RegisterClickHandler implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int kind;

    public RegisterClickHandler(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Values are trimmed, so a field holding only spaces counts as empty and fails its
                // length check.
                String nama = text(activity.namaLayout);
                String alamat = text(activity.alamatLayout);
                String pin = text(activity.pinLayout);
                String referral = text(activity.referralLayout);
                // All errors are cleared first, so after a press at most one field shows a
                // message: the first one that fails.
                activity.namaLayout.setError(null);
                activity.alamatLayout.setError(null);
                activity.pinLayout.setError(null);
                activity.referralLayout.setError(null);
                // For example, "abc" has 3 characters and is rejected, while "  abcd " trims to 4
                // and passes.
                if (nama.length() < 4) {
                    activity.namaLayout.setError(activity.getString(R.string.nama_minimal_4));
                    return;
                }
                if (alamat.length() < 4) {
                    activity.alamatLayout.setError(activity.getString(R.string.alamat_minimal_4));
                    return;
                }
                if (pin.length() < 4) {
                    activity.pinLayout.setError(activity.getString(R.string.pin_minimal_4));
                    return;
                }
                // The referral code is optional, but a given one needs 4 characters.
                if (referral.length() > 0 && referral.length() < 4) {
                    activity.referralLayout.setError(activity.getString(R.string.referral_minimal_4));
                    return;
                }
                // "0" is sent for a region list that has nothing picked.
                ProvinsiModel provinsi = (ProvinsiModel) activity.provinsiSpinner.getSelectedItem();
                KotaModel kota = (KotaModel) activity.kotaSpinner.getSelectedItem();
                DistrikModel distrik = (DistrikModel) activity.distrikSpinner.getSelectedItem();
                // The progress object is handed to the reply callback together with this handler.
                b_2 progress = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                // Field order here is name, address, PIN, then province, city and district ids,
                // then referral; an empty referral is sent as "".
                new TransaksiRequest(nama, alamat, pin,
                        provinsi != null ? provinsi.getId() : "0",
                        kota != null ? kota.getId() : "0",
                        distrik != null ? distrik.getId() : "0",
                        referral, activity, activity.session, new s1_2(this, 7, progress));
                break;
            }
            default:
                // Any kind other than 0 logs out. The local token and user data are cleared before
                // logout is sent, so nothing after this point still sees the old session.
                AppPrefs.setToken(activity.getApplicationContext(), "");
                AppPrefs.setUserData(activity.getApplicationContext(), "", null);
                new ApiRequest2(activity, activity.session, new MultiActionCallback(17, this), 27);
                // The extra is set to false when LoginActivity is opened from this screen.
                activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("mainactivity", false));
                break;
        }
    }

    private static String text(TextInputLayout layout) {
        // Returns "" when the layout has no EditText, so the checks above never meet a null value.
        return layout.getEditText() == null ? "" : String.valueOf(layout.getEditText().getText()).trim();
    }
}

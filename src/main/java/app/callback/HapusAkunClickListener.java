/*
 * Action 0 closes the delete-account screen. Any other action only shows an AlertDialog with the
 * warning image, the hapus_akun_confirm text and the konfirmasi label. Whatever follows the user's
 * answer runs through the MultiActionCallback tagged 12 that holds this listener, so this tap
 * itself changes no data.
 */
package app.callback;

import android.view.View;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.HapusAkunActivity;

import dialog.AlertDialog;
import androidx.core.content.ContextCompat;

public final class HapusAkunClickListener implements View.OnClickListener {
    public final int action;
    public final HapusAkunActivity activity;

    public HapusAkunClickListener(HapusAkunActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HapusAkunActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                new AlertDialog(activity, ContextCompat.getDrawable(activity, R.drawable.warning_image), activity.getString(R.string.hapus_akun_confirm), activity.getString(R.string.konfirmasi), new MultiActionCallback(12, this));
        }
    }
}

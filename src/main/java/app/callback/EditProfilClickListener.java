/*
 * Action 0 closes the profile screen. Any other action validates name, email, address and referral
 * and, only when all of them pass, creates an ApiRequest with the four values, the activity, its
 * apiService and an s1_2 tagged 2 carrying a b_2 built here. Each check runs even after an earlier
 * one fails, so every short field shows its own error at once.
 */
package app.callback;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditProfilActivity;

import app.network.ApiRequest;

import java.util.ArrayList;

import kotlinx.coroutines.internal.n_2;
import views.ViewInflater;

public final class EditProfilClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfilActivity activity;

    public EditProfilClickListener(EditProfilActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditProfilActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<String> errors = new ArrayList<>();

                // A field counts as too short when ViewInflater.getTextLength gives under 4; a
                // null text skips the check. Example: a name of "Ali" gives length 3, so
                // nama_minimal_4 is set on the name field and added to errors, and no request is
                // made.
                if(activity.nameLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.nameLayout) < 4){
                    activity.nameLayout.setError(activity.getString(R.string.nama_minimal_4));
                    errors.add(activity.getString(R.string.nama_minimal_4));
                }

                if(activity.emailLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.emailLayout) < 4){
                    activity.emailLayout.setError(activity.getString(R.string.email_minimal_4));
                    errors.add(activity.getString(R.string.email_minimal_4));
                }

                if(activity.addressLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.addressLayout) < 4){
                    activity.addressLayout.setError(activity.getString(R.string.alamat_minimal_4));
                    errors.add(activity.getString(R.string.alamat_minimal_4));
                }

                if(activity.referralLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.referralLayout) < 4){
                    activity.referralLayout.setError(activity.getString(R.string.referral_minimal_4));
                    errors.add(activity.getString(R.string.referral_minimal_4));
                }

                // The errors list only gates this step; its messages are not shown anywhere else.
                if(errors.size() == 0){
                    b_2 progressDialog = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                    s1_2 onResponse = new s1_2(this, 2, progressDialog);
                    new ApiRequest(n_2.c(activity.nameLayout), n_2.c(activity.emailLayout), n_2.c(activity.addressLayout), n_2.c(activity.referralLayout), activity, activity.apiService, onResponse);
                }
                return;
        }
    }
}

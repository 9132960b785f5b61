/*
 * Action 0 closes the change-PIN screen. Any other action checks the old, new and confirmation
 * PINs and creates an ApiRequest with the old and new PIN when all checks pass. The confirmation
 * is used only for the local match and is not sent.
 */
package app.callback;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.GantiPinActivity;

import app.network.ApiRequest;

import java.util.ArrayList;

import kotlinx.coroutines.internal.n_2;
import views.ViewInflater;

public final class GantiPinClickListener implements View.OnClickListener {
    public final int action;
    public final GantiPinActivity activity;

    public GantiPinClickListener(GantiPinActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GantiPinActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<String> errors = new ArrayList<>();

                // Each PIN field needs a getTextLength of at least 4. Every field is checked, so
                // all short ones get pin_minimal_4 at once, and a null text skips that field.
                if(activity.oldPinLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.oldPinLayout) < 4){
                    activity.oldPinLayout.setError(activity.getString(R.string.pin_minimal_4));
                    errors.add(activity.getString(R.string.pin_minimal_4));
                }

                if(activity.newPinLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.newPinLayout) < 4){
                    activity.newPinLayout.setError(activity.getString(R.string.pin_minimal_4));
                    errors.add(activity.getString(R.string.pin_minimal_4));
                }

                if(activity.confirmPinLayout.getEditText().getText() != null && ViewInflater.getTextLength(activity.confirmPinLayout) < 4){
                    activity.confirmPinLayout.setError(activity.getString(R.string.pin_minimal_4));
                    errors.add(activity.getString(R.string.pin_minimal_4));
                }

                // The match is tested only after all lengths pass, so a short PIN is not also
                // reported as a mismatch. Example: new "1234" and confirm "1243" pass the length
                // checks but differ, so both fields get pin_baru_tidak_sama and no request is
                // made.
                if(errors.size() == 0){
                    if(!n_2.c(activity.confirmPinLayout).equals(activity.newPinLayout.getEditText().getText().toString())){
                        activity.confirmPinLayout.setError(activity.getString(R.string.pin_baru_tidak_sama));
                        activity.newPinLayout.setError(activity.getString(R.string.pin_baru_tidak_sama));
                        errors.add(activity.getString(R.string.pin_baru_tidak_sama));
                    }
                }

                if(errors.size() == 0){
                    b_2 progressDialog = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                    // The s1_2 here is tagged 3 and carries the b_2 built just above.
                    new ApiRequest(8, activity, activity.apiService, new s1_2(this, 3, progressDialog), n_2.c(activity.oldPinLayout), n_2.c(activity.newPinLayout));
                }
        }
    }
}

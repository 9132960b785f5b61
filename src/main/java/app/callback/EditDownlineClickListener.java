/*
 * Handles the two buttons of the edit-downline screen. Action 0 closes it. Any other action checks
 * the markup field and, if it passes, disables the update button and creates a TransaksiRequest
 * for the downline's id and the new markup, with an s1_2 tagged 1 that carries a b_2 built here.
 * ButtonEnableRunnable is what sets the button enabled again.
 */
package app.callback;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditDownlineActivity;

import app.network.TransaksiRequest;

import java.util.ArrayList;

import kotlinx.coroutines.internal.n_2;
import views.ViewInflater;

public final class EditDownlineClickListener implements View.OnClickListener {
    public final int action;
    public final EditDownlineActivity activity;

    public EditDownlineClickListener(EditDownlineActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditDownlineActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<String> errors = new ArrayList<>();

                // A null text skips the check, so only a non-null value shorter than 1 blocks the
                // request.
                if(activity.markupInput.getEditText().getText() != null && ViewInflater.getTextLength(activity.markupInput) < 1){
                    activity.markupInput.setError("Markup minimal 1 digit");
                    errors.add("Markup minimal 1 digit");
                }

                if(errors.size() == 0){
                    // Disabled before the request so a second tap cannot start another one while
                    // it runs.
                    activity.updateButton.setEnabled(false);
                    b_2 progressDialog = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                    s1_2 onResponse = new s1_2(this, 1, progressDialog);
                    new TransaksiRequest(activity.downline.getId(), n_2.c(activity.markupInput), activity, activity.session, onResponse);
                }

                return;
        }
    }
}

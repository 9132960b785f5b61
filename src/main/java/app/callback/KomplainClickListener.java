/*
 * Action 0 closes the complaint screen. Any other action checks the message and, when it is long
 * enough, creates an ApiRequest2 with 24, the activity, its apiService, an s1_2 tagged 6 carrying
 * a b_2 built here, and the message value.
 */
package app.callback;

import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.KomplainActivity;

import app.network.ApiRequest2;

import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.internal.n_2;
import views.ViewInflater;

public final class KomplainClickListener implements View.OnClickListener {
    public final int action;
    public final KomplainActivity activity;

    public KomplainClickListener(KomplainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        KomplainActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList<String> errors = new ArrayList<>();

                EditText editText = activity.messageLayout.getEditText();
                // Throws NullPointerException here if the layout has no EditText, before any check
                // runs.
                Objects.requireNonNull(editText);
                // A message with a getTextLength under 4 gets an error. Otherwise the error is
                // cleared, so a message that is fixed after a failed try loses its old error. A
                // null text also takes the clearing branch.
                if (editText.getText() != null && ViewInflater.getTextLength(activity.messageLayout) < 4) {
                    activity.messageLayout.setError("Pesan Minimal 4 Karakter");
                    errors.add("Pesan Minimal 4 Karakter");
                } else {
                    activity.messageLayout.setError(null);
                }

                boolean isValid = errors.size() == 0;

                if (isValid) {
                    b_2 progressDialog = new b_2(R.drawable.main_logo_light_small, activity, "", "");
                    s1_2 onResponse = new s1_2(this, 6, progressDialog);
                    new ApiRequest2(24, activity, activity.apiService, onResponse, n_2.c(activity.messageLayout));
                }
        }


    }
}

/*
 * Click handler for a DownlineListActivity: action 0 only closes the list, and any other action
 * opens RegisterDownlineActivity and then closes the list.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.m23.mitrashb17.activity.DownlineListActivity;
import com.m23.mitrashb17.activity.RegisterDownlineActivity;

public final class DownlineClickListener implements View.OnClickListener {
    public final int action;
    public final DownlineListActivity activity;

    public DownlineClickListener(DownlineListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DownlineListActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // The register screen is started before the list finishes, so when the user
                // presses Back there it does not return to this list.
                activity.startActivity(new Intent(activity, RegisterDownlineActivity.class));
                activity.finish();
                return;
        }
    }
}

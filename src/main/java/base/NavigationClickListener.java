package base;

import com.m23.mitrashb17.activity.transaksi.*;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation icon of the transaction activities (kinds 20-29, one per activity): goes
 * back as the Back key does, so a pushed fragment is popped before the activity closes.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public NavigationClickListener(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onBackPressed();
    }
}

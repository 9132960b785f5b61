package base;

import com.m23.mitrashb17.activity.*;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation icon of WebviewActivity (kind 13): goes back as the Back key does, so the
 * page history is walked first.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public NavClickListener(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onBackPressed();
    }
}

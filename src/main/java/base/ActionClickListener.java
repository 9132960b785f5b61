package base;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation icon of AlatBantuActivity (kind 6) and DaftarProdukActivity (kind 7): goes
 * back as the Back key does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public ActionClickListener(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onBackPressed();
    }
}

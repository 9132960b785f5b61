package f;

import android.app.Activity;
import android.view.View;

/**
 * Click of the toolbar's navigation icon on EditProduk (kind 8), Hadiah (9), KategoriMenu (10),
 * Privacy (11) and SubMenu (12): goes back like the back key.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public b_2(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.onBackPressed();
    }
}

package v1;

import android.content.Context;

import dialog.AlertDialog;

/**
 * The app's alert under the name the shrinker gave it (its other role, the request queue, is
 * com.android.volley.RequestQueue): the same dialog as dialog.AlertDialog.
 */
public final class i_2 extends AlertDialog {
    public i_2(int iconRes, Context context, String title, String message) {
        super(iconRes, context, title, message);
    }

    public i_2(Context context, int iconRes, int titleRes, int messageRes) {
        super(context, iconRes, titleRes, messageRes);
    }

    public i_2(Context context, int iconRes, String title, String message, Object listener) {
        super(context, iconRes, title, message, listener);
    }
}

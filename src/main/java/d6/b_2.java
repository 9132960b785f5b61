package d6;

import android.content.Context;

import app.util.CommonUtils;

/**
 * The app's error logger under the name the shrinker gave it: y is CommonUtils.reportError (the
 * error is sent to the server's error log).
 */
public final class b_2 {
    private b_2() {
    }

    public static void y(Context context, String tag, Exception e) {
        CommonUtils.reportError(context, tag, e);
    }
}

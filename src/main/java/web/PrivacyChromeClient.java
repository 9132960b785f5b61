package web;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the web screens (PrivacyActivity, WebviewActivity); it keeps the hosting
 * activity and uses the WebView's default chrome handling.
 */
public final class PrivacyChromeClient extends WebChromeClient {
    public final Activity activity;

    public PrivacyChromeClient(Activity activity) {
        this.activity = activity;
    }
}

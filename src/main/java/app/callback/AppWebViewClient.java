/*
 * One WebViewClient serves two screens, and kind picks the behaviour. Kind 0 rewrites the loaded
 * page of a PrivacyActivity once loading finishes. Kind 1 shows each SSL error of a
 * WebviewActivity as a toast. Every other kind keeps the platform defaults. Because activity is
 * cast to those classes, the kind passed in must match the activity type or the cast fails at
 * runtime.
 */
package app.callback;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.PrivacyActivity;
import com.m23.mitrashb17.activity.WebviewActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class AppWebViewClient extends WebViewClient {
    public final int kind;
    public final AppCompatActivity activity;

    public AppWebViewClient(AppCompatActivity activity, int i) {
        super();
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // JavaScript's replace with a string pattern changes only the first match, so a second
        // placeholder in the page is left as it is.
        switch (kind) {
            case 0:
                // replaces the <appname> placeholder in the page with the app's name
                webView.loadUrl("javascript:(function(){document.body.innerHTML = document.body.innerHTML.replace('<appname>', '" + ((PrivacyActivity) activity).getString(R.string.app_name) + "')})()");
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (kind) {
            case 1:
                Toast.makeText((WebviewActivity) activity, sslError.toString(), Toast.LENGTH_SHORT).show();
                // The superclass call then applies the platform default, which cancels the load.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }
}

/*
 * Displays the privacy policy page in a WebView with JavaScript and DOM storage turned on. The URL
 * is the base from Tools.getbase() followed by "privacy". Back presses first step through the
 * WebView's own history and close the activity only when no earlier page remains.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.callback.AppWebViewClient;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import f.b_2;
import androidx.appcompat.app.AppCompatActivity;
import web.PrivacyChromeClient;


public class PrivacyActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public WebView webView;
    public WebSettings webSettings;

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Init UI components
        toolbar = findViewById(R.id.topAppBar);
        webView = findViewById(R.id.webview);

        // Init toolbar
        toolbar.setTitle(getString(R.string.privacy_policy));
        toolbar.setNavigationOnClickListener(new b_2(11, this));
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        // Init webview
        webView.setWebViewClient(new AppWebViewClient(this,0));
        webView.setWebChromeClient(new PrivacyChromeClient(this));
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        Tools E = new Tools();
        webView.loadUrl(E.getbase()+"privacy");
    }
}

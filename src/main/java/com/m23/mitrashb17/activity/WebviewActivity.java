/*
 * Shows the web page of the menu entry passed in the "menu" extra inside a WebView, with the
 * entry's name as the toolbar title. The activity finishes at once if the extra is absent. Back
 * presses step through the WebView's own history first and leave the activity only when there is
 * no earlier page.
 */
package com.m23.mitrashb17.activity;

import base.NavClickListener;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.callback.AppWebViewClient;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import web.PrivacyChromeClient;


public class WebviewActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public WebView webView;
    public WebSettings webSettings;
    public KategoriMenuModel menu;

    /**
     * Built when the field is initialised, with this activity and index 1, before onCreate runs.
     */
    public final AppWebViewClient webViewClient = new AppWebViewClient(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolbar = findViewById(R.id.topAppBar);
        webView = findViewById(R.id.webview);

        if (getIntent().hasExtra("menu")) {
            menu = getIntent().getParcelableExtra("menu");
        } else {
            finish();
            return;
        }

        toolbar.setTitle(menu.getNama());
        toolbar.setNavigationOnClickListener(new NavClickListener(13, this));

        AppPrefs.setupWindow(this);
        AppPrefs.setupToolbar(this, toolbar);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new PrivacyChromeClient(this));
        webSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on before loadUrl, so the first page load
        // already has them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(menu.getWeburl());
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

package com.syririo.linahu.aliowner.module.webview;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

/**
 * Shows a web page: the launching intent's extras carry "title" (the toolbar text) and "link"
 * (the URL). Back first goes back inside the page history, then closes the screen.
 */
public class WebViewActivity extends BaseActivitySimple {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
    }

    public void initView() {
        // The extras bundle must be present; without it the getString calls throw.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String link = bundle.getString("link");

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle(title);
        // The toolbar back goes through onBackPressed, so it also steps back through the page
        // history first.
        toolBar.setBackListener(v -> onBackPressed());

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Pages that use scripts or localStorage only work with these two settings on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the page open in this WebView, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super and must not be touched afterwards.
        webView.destroy();
        super.onDestroy();
    }
}

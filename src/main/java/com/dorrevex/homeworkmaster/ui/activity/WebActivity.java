/*
 * Hosts one WebView created in code and added to the layout's container, loading the "url" extra
 * when present; without it the page stays blank. The toolbar title follows each page's title. Back
 * steps through the page history before closing, and the view is destroyed with the activity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityWebBinding;

/**
 * 在应用内打开网页，extra "url"为地址，标题跟随网页标题
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebBinding binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        webView = new WebView(this);
        // JavaScript and DOM storage are both off by default in a WebView, so pages relying on
        // scripts or localStorage need these enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.toolbarTitle.setText(title);
            }
        });
        binding.container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when no earlier page is left does back close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are released while the
        // activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}

/*
 * Displays the web page named by the Intent's "url" extra in a WebView under a title bar. The left
 * icon closes the screen, the right item is hidden, and the centre text shows the page title after
 * each load finishes. JavaScript is enabled, and an AndroidForJs object is exposed to page scripts
 * under the name "android".
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.util.AndroidForJs;

/**
 * 网页页面：显示 Intent 中 "url" 的网页
 */
public class H5Activity extends BaseActivity {
    private WebView webView;
    /**
     * Kept as a field because onPageFinished updates it from the WebViewClient callback, after
     * onCreate has returned.
     */
    private TextView titleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ImageView titleLeft = (ImageView) findViewById(R.id.title_left);
        titleCenter = (TextView) findViewById(R.id.title_center);
        findViewById(R.id.title_right).setVisibility(View.GONE);
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.h5_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidForJs(this), "android");
        //链接在本页面内打开，加载完后标题栏显示网页标题
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps link navigation
                // inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                titleCenter.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

/*
 * Shows one bundled HTML page chosen by the "id" extra and titles the bar to match. "Agreement"
 * loads agreement.html, any other non-empty id loads privacy.html, and a missing or empty id
 * leaves the web view blank and the title as laid out.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.R;

public class AboutWebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private ImageView image_back;
    private Intent intent;
    private TextView textView;

    @Override
    protected int view() {
        return R.layout.activity_about_web_view;
    }

    @Override
    protected void initdata() {
        image_back.setOnClickListener(this);
        intent = getIntent();
        String id = intent.getStringExtra("id");
        // TextUtils.isEmpty is true for both null and "", so starting this screen without the
        // extra loads no page at all.
        if (!TextUtils.isEmpty(id)) {
            // The match is exact and case-sensitive, so "agreement" falls through to the privacy
            // branch.
            if (id.equals("Agreement")) {
                textView.setText("用户协议");
                webView.loadUrl("file:///android_asset/agreement.html");

            } else {
                webView.loadUrl("file:///android_asset/privacy.html");
                textView.setText("隐私政策");

            }
        }

    }

    @Override
    protected void initview() {
        textView = findViewById(R.id.text_webtitle);
        webView = findViewById(R.id.about_webview);
        image_back = findViewById(R.id.image_back);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;

        }
    }


}

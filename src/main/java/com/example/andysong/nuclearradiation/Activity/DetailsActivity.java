/*
 * Shows one item whose text arrives in the starting intent. The "Title" extra fills the title bar,
 * and the "Content" extra is handed with webView1 to Tools.initWebViewForContent to render. The
 * back icon simply closes the screen.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.JS.Tools;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView1;
    private TextView text_title;
    private ImageView image_back;

    @Override
    protected int view() {
        return R.layout.activity_details;
    }

    @Override
    protected void initdata() {
        // getStringExtra returns null when the sender left an extra out, and
        // TextView.setText(null) then shows an empty title.
        String content = getIntent().getStringExtra("Content");
        String title = getIntent().getStringExtra("Title");
        Tools.initWebViewForContent(webView1, content);
        text_title.setText(title);
        // The listener is attached only after initview has bound image_back, which BaseActivity
        // guarantees by its call order.
        image_back.setOnClickListener(this);

    }

    @Override
    protected void initview() {
        webView1 = findViewById(R.id.detailswv);
        text_title = findViewById(R.id.text_title);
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

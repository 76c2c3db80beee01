/*
 * Shows a web map marker page for the coordinates passed in the Intent extras jing and wei, joined
 * as "jing,wei" in the position query.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.andysong.nuclearradiation.R;

public class LocationActivity extends BaseActivity {
    private WebView webView;
    /**
     * Replaced in initdata by the extras. getStringExtra gives null for a missing extra, and
     * string concatenation puts that into the URL as the text "null".
     */
    private String jingdu="";
    private String weidu="";
    @Override
    protected void initdata() {
        Intent intent = getIntent();
        jingdu = intent.getStringExtra("jing");
        weidu = intent.getStringExtra("wei");
        Log.e("TAG","4564654564: "+jingdu+"---"+weidu);
        String url = "https://uri.amap.com/marker?position="+jingdu + "," +weidu;
        // The page is requested before the settings below are applied, and the cache and history
        // are cleared after the load call.
        webView.loadUrl(url);
        Log.e("sssssss", "initdata: "+url );
        webView.clearCache(true);//清除cache
        webView.clearHistory();//清除历史
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // Web storage paths point to a webcache folder inside the app's cache directory.
        String dir = this.getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        //设置缓存和数据库路径
        webSettings.setAppCachePath(dir);
        webSettings.setDatabasePath(dir);
        webSettings.setJavaScriptEnabled(true);
        // Any SSL certificate error cancels the load instead of going on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时拒绝加载
                handler.cancel();
            }
        });
    }

    @Override
    protected int  view() {
        return R.layout.activity_location;
    }

    @Override
    protected void initview() {
        webView = findViewById(R.id.web_view);
    }
}

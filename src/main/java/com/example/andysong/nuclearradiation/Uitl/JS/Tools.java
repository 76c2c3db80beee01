package com.example.andysong.nuclearradiation.Uitl.JS;

import android.webkit.WebView;

/**
 * Shows an article's HTML content in a WebView, with images fitted to its width.
 */
public class Tools {

    public static void initWebViewForContent(WebView webView, String content) {
        webView.getSettings().setJavaScriptEnabled(false);
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + (content == null ? "" : content) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}

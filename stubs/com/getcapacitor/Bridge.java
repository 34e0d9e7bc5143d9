// Stands in for Capacitor's Bridge: holds the WebView and sends window events, whose data is a
// JavaScript object literal, into its page.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {

    private final WebView webView;

    public Bridge(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void triggerWindowJSEvent(String eventName, String data) {
        webView.evaluateJavascript("window.dispatchEvent(Object.assign(new Event('" + eventName + "'), " + data + "));", null);
    }
}

// Stands in for Capacitor's BridgeActivity: init shows a WebView and starts the Bridge on it.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.List;

public class BridgeActivity extends Activity {

    protected Bridge bridge;

    /**
     * Ignores both arguments, unlike Capacitor, which registers the listed plugins.
     */
    protected void init(Bundle savedInstanceState, List<Class<? extends Plugin>> plugins) {
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        bridge = new Bridge(webView);
    }

    public Bridge getBridge() {
        return bridge;
    }
}

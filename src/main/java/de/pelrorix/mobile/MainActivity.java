/*
 * Hosts the app's web content in a Capacitor bridge and mirrors the system night-mode setting into
 * it. onCreate starts the bridge and then records the web view's default user agent. onStart,
 * onResume and onRestart each re-read the night bits through checkDarkMode. setDarkMode rebuilds
 * the user agent from that saved value and fires a JavaScript window event.
 */
package de.pelrorix.mobile;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Plugin;

import java.util.ArrayList;

public class MainActivity extends BridgeActivity {

    boolean   doubleBackToExitPressedOnce = false;

    /**
     * Set once in onCreate. Each toggle appends to this base, so the dark-mode marker never piles
     * up across calls.
     */
    String defaultUserAgent               = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes the Bridge
        this.init(savedInstanceState, new ArrayList<Class<? extends Plugin>>() {{
        }});

        // Must follow init, because the bridge and its web view only exist after that call.
        defaultUserAgent = bridge.getWebView().getSettings().getUserAgentString();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            Log.d("PelroRix.Main", "FORCE ON");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("PelroRix.Main", "onStart");
        checkDarkMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PelroRix.Main", "onResume");
        checkDarkMode();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("PelroRix.Main", "onRestart");
        checkDarkMode();
    }

    private void checkDarkMode() {
        // The mask keeps only the night bits. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // fall to the light branch.
        int flags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        Log.d("PelroRix.Main", "FLAGS " + flags);

        if (flags == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active, we're using the dark theme
            setDarkMode(true);
        } else {
            // Night mode is not active, we're using the light theme
            setDarkMode(false);
        }
    }

    private void setDarkMode(boolean dark) {
        WebSettings webSettings = getBridge().getWebView().getSettings();
        Log.d("PelroRix.Main", "SET DARK MODE " + (dark ? " On" : " Off"));

        if (dark) {
            webSettings.setUserAgentString(defaultUserAgent + " AndroidDarkMode");
        } else {
            // Disable dark mode on platforms >= Q (Android 10)
            webSettings.setUserAgentString(defaultUserAgent);
            // setForceDark is only available from API 29, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
        // The state is sent as 1 for dark and 0 for light.
        getBridge().triggerWindowJSEvent("darkModeStateChanged", "{ 'darkModeState': " + (dark ? 1 : 0) + " }");
    }
}

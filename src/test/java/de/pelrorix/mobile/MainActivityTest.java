/*
 * Drives MainActivity through Robolectric lifecycles and checks the WebView state it leaves under
 * the night and notnight qualifiers. Setup must place the bridge WebView in the content view with
 * a transparent navigation bar. A dark resume adds the suffix to the default user agent and sends
 * darkModeState 1; a light one restores the defaults and sends 0.
 */
package de.pelrorix.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a fresh test instance per method, so each test gets its own controller, and no
     * activity exists until setup() runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Test
    public void startShowsTheBridgeWebView() {
        MainActivity activity = controller.setup().get();
        assertEquals("de.pelrorix.mobile", activity.getPackageName());
        assertSame(activity.findViewById(android.R.id.content), activity.getBridge().getWebView().getParent());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getNavigationBarColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void darkThemeAddsTheSuffixOnceAndSendsOne() {
        // A full stop and restart cycle makes resume run twice, so the suffix appearing once
        // proves it is not appended again.
        controller.setup().pause().stop().restart().start().resume();
        WebView webView = controller.get().getBridge().getWebView();
        assertEquals(controller.get().defaultUserAgent + " AndroidDarkMode", webView.getSettings().getUserAgentString());
        // Only the last evaluated script is checked, which is the one sent by the final resume.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("'darkModeState': 1 }"));
    }

    @Test
    @Config(qualifiers = "notnight")
    public void lightThemeRestoresTheDefaultAndSendsZero() {
        WebView webView = controller.setup().get().getBridge().getWebView();
        WebSettings settings = webView.getSettings();
        // Both settings are changed away from their defaults first, so the assertions show that
        // resume itself resets them.
        settings.setUserAgentString("changed");
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
        controller.pause().resume();
        assertEquals(controller.get().defaultUserAgent, settings.getUserAgentString());
        assertEquals(WebSettings.FORCE_DARK_OFF, settings.getForceDark());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("'darkModeState': 0 }"));
    }
}

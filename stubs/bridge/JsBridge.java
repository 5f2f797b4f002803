package bridge;

import android.webkit.WebView;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): calls its measurement script in a session's web view. The script is not
 * run here (sessions carry no web view), so nothing is called.
 */
public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    public void invoke(WebView webView, String method, Object... args) {
    }
}

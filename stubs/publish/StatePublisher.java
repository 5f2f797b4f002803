package publish;

import android.webkit.WebView;

import bridge.JsBridge;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): publishes a session's events; it keeps the session's media and ad events.
 */
public final class StatePublisher {
    public com.a.a.a.a.b.a.b_2 mediaEvents;
    public com.a.a.a.a.b.a.b_2 adEvents;
    public WebView webView;

    public WebView getWebView() {
        return webView;
    }

    public void publishMediaEvent(String event) {
        JsBridge.INSTANCE.invoke(webView, "publishMediaEvent", event);
    }
}

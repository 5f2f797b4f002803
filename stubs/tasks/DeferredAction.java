package tasks;

import android.webkit.WebView;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from a lambda the JW Player
 * SDK posts: kind 1 exposes the IMA plug-in's bridge to the page script, as the IMA DAI bridge is
 * exposed as "DaiNativePlugin".
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final WebView webView;
    public final Object bridge;

    public DeferredAction(int kind, WebView webView, Object bridge) {
        this.kind = kind;
        this.webView = webView;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        webView.addJavascriptInterface(bridge, "ImaNativePlugin");
    }
}

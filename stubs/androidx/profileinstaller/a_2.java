package androidx.profileinstaller;

import com.longtailvideo.jwplayer.core.providers.HandlerProvider;

import webview.PlayerWebView;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from a lambda the JW Player
 * SDK posts when it wraps a media provider for the page script (kind 5): the provider wrapper is
 * exposed to the script under a name that carries its index.
 */
public final class a_2 implements Runnable {
    public final HandlerProvider provider;
    public final PlayerWebView webView;
    public final int index;
    public final int kind;

    public a_2(HandlerProvider provider, PlayerWebView webView, int index, int kind) {
        this.provider = provider;
        this.webView = webView;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        webView.addJavascriptInterface(provider, "NativeProvider" + index);
    }
}

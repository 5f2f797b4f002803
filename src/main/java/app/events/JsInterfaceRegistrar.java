/*
 * Runnable that exposes two cast objects to a WebView's JavaScript under the names
 * NativeCastPlugin and NativeCastProvider.
 */
package app.events;

import android.webkit.WebView;

import com.longtailvideo.jwplayer.cast.f_2;
import com.longtailvideo.jwplayer.cast.g_2;

import webview.PlayerWebView;

public final class JsInterfaceRegistrar implements Runnable {
    public final WebView webView;
    public final f_2 castPlugin;
    public final g_2 castProvider;

    public JsInterfaceRegistrar(PlayerWebView playerWebView, f_2 cPlugin, g_2 cProvider) {
        webView = playerWebView;
        castPlugin = cPlugin;
        castProvider = cProvider;
    }

    @Override
    public void run() {
        // WebView methods must be called on the thread that owns the view, and objects added this
        // way become visible to page script only after the page next loads.
        WebView view = JsInterfaceRegistrar.this.webView;
        view.addJavascriptInterface(JsInterfaceRegistrar.this.castPlugin, "NativeCastPlugin");
        view.addJavascriptInterface(JsInterfaceRegistrar.this.castProvider, "NativeCastProvider");
    }
}

/*
 * Callback that LocalAssetWebViewClient fires once a page finishes loading and its setup script is
 * queued.
 */
package webview;

import android.webkit.WebView;

public interface WebViewCallback {
    void onPageReady(WebView webView);
}

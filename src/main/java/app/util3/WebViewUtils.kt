/*
 * Reloads the current page by running window.location.reload() through a javascript: URL.
 */
package app.util3

import android.webkit.WebView

fun WebView.reloadWebView() {
    this.loadUrl("javascript:window.location.reload()")
}

package webplayer

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The web views of every test and run (a Robolectric shadow, named in robolectric.properties): Robolectric's WebView
 * runs no script, so the JW player's page (the one that carries a player licence key) runs on the web player core's
 * stand-in, WebPlayerCore, which refuses every licence: the page finishes loading as a WebView's does, and each script run on it goes to the core.
 */
@Implements(WebView::class)
class WebPlayerPage : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView
    private var core: WebPlayerCore? = null

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        if (data != null && "jwplayer.key=" in data) {
            core = WebPlayerCore { getJavascriptInterface(it) }
            Handler(Looper.getMainLooper()).post { webViewClient?.onPageFinished(view, baseUrl) }
        }
    }

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script != null) core?.run(script)
    }
}

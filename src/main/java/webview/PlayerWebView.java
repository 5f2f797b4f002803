/*
 * WebView that becomes inert after destroy. A flag set there turns every later script evaluation,
 * page load or POST into a silent no-op instead of a call into a destroyed WebView. It also turns
 * off over-scroll movement.
 */
package webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class PlayerWebView extends WebView {
    public boolean destroyed;

    public PlayerWebView(Context context) {
        super(context);
    }

    @Override
    public final void destroy() {
        super.destroy();

        // Set after super.destroy, so calls made during destruction still go through.
        destroyed = true;
    }

    // region WebView Methods Overriden

    @Override
    public final boolean overScrollBy(
            int deltaX,
            int deltaY,
            int scrollX,
            int scrollY,
            int scrollRangeX,
            int scrollRangeY,
            int maxOverScrollX,
            int maxOverScrollY,
            boolean isTouchEvent
    ) {
        // Never calls super, so no over-scroll offset is applied and the bound is reported as
        // never reached.
        return false;
    }

    @Override
    public final void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // After destroy, dropped calls never invoke resultCallback, so a caller waiting on a
        // result gets no answer.
        if (!destroyed) super.evaluateJavascript(script, resultCallback);
    }

    @Override
    public final void loadData(@NonNull String data, @Nullable String mimeType, @Nullable String encoding) {
        if (!destroyed) super.loadData(data, mimeType, encoding);
    }

    @Override
    public final void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        if (!destroyed) super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(@NonNull String url, @NonNull Map additionalHttpHeaders) {
        if (!destroyed) super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public final void postUrl(@NonNull String url, @NonNull byte[] postData) {
        if (!destroyed) super.postUrl(url, postData);
    }

    @Override
    public final void loadUrl(@NonNull String url) {
        if (!destroyed) super.loadUrl(url);
    }
    /// endregion
}

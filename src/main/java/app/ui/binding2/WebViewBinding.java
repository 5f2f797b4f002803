package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import e7.a_2;

/**
 * Exposes only the WebView, and there is no root field to read back.
 */
public final class WebViewBinding implements a_2 {

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.webView = webView;
    }
}

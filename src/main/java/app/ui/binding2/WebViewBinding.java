/*
 * Holds a WebView; the constructor stores only that view, which the caller must already have
 * found.
 */
package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.webView = webView;
    }
}

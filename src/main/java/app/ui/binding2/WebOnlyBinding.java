package app.ui.binding2;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Stores the web view as passed and performs no checks.
 */
public final class WebOnlyBinding implements ViewBinding {
    public final WebView webView;
    public WebOnlyBinding(ConstraintLayout root, WebView webView) {
        super();
        this.webView = webView;
    }
}

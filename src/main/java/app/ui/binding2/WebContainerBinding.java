/*
 * Holds a nested ImageLabelBinding and a WebView; the constructor stores only those two
 * references, so both must be bound by the caller.
 */
package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {

    @NonNull
    public final ImageLabelBinding contentBinding;

    @NonNull
    public final WebView webView;

    public WebContainerBinding(@NonNull ConstraintLayout root,
            @NonNull ImageLabelBinding contentBinding, @NonNull WebView webView) {
        this.contentBinding = contentBinding;
        this.webView = webView;
    }
}

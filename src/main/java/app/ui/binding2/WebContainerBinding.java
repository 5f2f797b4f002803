package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import e7.a_2;

/**
 * Holds a nested ImageLabelBinding and a WebView, and the root argument gets no field.
 */
public final class WebContainerBinding implements a_2 {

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

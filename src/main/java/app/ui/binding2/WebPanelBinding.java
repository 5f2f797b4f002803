package app.ui.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.support.v4.media.session.LiveTextBinding;
import binding.ViewBinding;

/**
 * progressLayout is a LinearHolderBinding wrapping a LinearLayout; all views arrive ready-made and
 * are not checked.
 */
public final class WebPanelBinding implements ViewBinding {
    public final FrameLayout frame;
    public final LinearHolderBinding progressLayout;
    public final WebView webView;
    public WebPanelBinding(ConstraintLayout root, LiveTextBinding liveText, FrameLayout frame, LinearHolderBinding progressLayout, WebView webView) {
        super();
        this.frame = frame;
        this.progressLayout = progressLayout;
        this.webView = webView;
    }
}

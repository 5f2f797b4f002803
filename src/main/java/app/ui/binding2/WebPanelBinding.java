/*
 * Inflates fragment_story_webview detached, adds it to parent only when asked, and binds a frame,
 * a progress layout wrapped in LinearHolderBinding and a WebView with unchecked findViewById
 * calls.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.support.v4.media.session.LiveTextBinding;
import binding.ViewBinding;
import com.sydarix.tvaplus.R;

public final class WebPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final LinearHolderBinding progressLayout;
    public final WebView webView;
    /**
     * liveText is accepted but not stored; inflate passes null for it.
     */
    public WebPanelBinding(ConstraintLayout root, LiveTextBinding liveText, FrameLayout frame, LinearHolderBinding progressLayout, WebView webView) {
        super();
        this.root = root;
        this.frame = frame;
        this.progressLayout = progressLayout;
        this.webView = webView;
    }

    public static WebPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_story_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing progressLayout ID still yields a null view that LinearHolderBinding.bind
        // casts; casting null succeeds, so progressLayout then wraps a null root.
        return new WebPanelBinding(root, null, root.findViewById(R.id.frame),
                LinearHolderBinding.bind(root.findViewById(R.id.progressLayout)), root.findViewById(R.id.webView));
    }
}

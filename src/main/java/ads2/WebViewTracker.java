/*
 * Installs itself as the given ViewGroup's only hierarchy listener, replacing any listener set
 * earlier. It keeps a reference to the most recently added WebView child. With flag 16, each added
 * WebView is switched to a software layer.
 */
package ads2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewTracker implements ViewGroup.OnHierarchyChangeListener {
    public final ViewGroup wrapper;
    public WebView webView;
    public final int flag;

    public WebViewTracker(ViewGroup viewGroup, int flag) {
        this.wrapper = viewGroup;
        this.flag = flag;
        viewGroup.setOnHierarchyChangeListener(this);
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        if (view2 instanceof WebView) {
            // Force a software layer for this configuration
            if (this.flag == 16) {
                view2.setLayerType(1, null);
            }
            this.webView = (WebView) view2;
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        // Only removing the tracked view clears the reference. If two WebViews were added,
        // removing the earlier one leaves the later one tracked.
        if (view2 == this.webView) {
            this.webView = null;
        }
    }
}

/*
 * Inflates fragment_webview detached, adds its ConstraintLayout root to parent only when asked,
 * and finds the WebView with an unchecked findViewById, so a missing ID leaves webView null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class WebOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;
    public WebOnlyBinding(ConstraintLayout root, WebView webView) {
        super();
        this.root = root;
        this.webView = webView;
    }

    public static WebOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast to ConstraintLayout throws ClassCastException if the layout's root is of
        // another type.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebOnlyBinding(root, root.findViewById(R.id.webView));
    }
}

package ads2;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for an internal class of the JW Player SDK's IMA plug-in (not served here): the web view
 * an ad shows in, if any, and the layout it sits in.
 */
public final class AdContainer {
    public ViewGroup parent;
    public WebView webView;
}

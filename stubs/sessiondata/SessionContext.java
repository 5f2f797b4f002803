package sessiondata;

import android.webkit.WebView;

import session.Partner;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): what a session runs in: its partner, script, verification resources and
 * page.
 */
public final class SessionContext {
    public Partner partner;
    public WebView webView;
    public String scriptContent;
    public Object contextType;
    public Object verificationResources;
    public Object resourcesById;
    public String contentUrl;
    public String customReferenceData;
}

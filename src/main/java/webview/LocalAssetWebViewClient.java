/*
 * WebViewClient that serves the player page and gates what it can load. When a page finishes
 * loading, it injects a setup script and then notifies the WebViewCallback listeners. Requests
 * under a fixed intercept prefix are answered from app assets, content providers or URLs, but only
 * when their suffix was registered with addAllowedUrl. Link navigation is handed to
 * ExternalLinkOpener instead of the WebView. Each request is checked at the moment it arrives, so
 * allowedUrls must be filled before the page asks for those resources.
 */
package webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import links.ExternalLinkOpener;

public final class LocalAssetWebViewClient extends WebViewClient {
    /**
     * Inserted verbatim into the script built in onPageFinished, so it must be valid JavaScript at
     * that spot.
     */
    public final String key;
    /**
     * Holds suffixes that follow the intercept prefix. Matching is an exact string comparison, so
     * a query string or a different spelling of the same path is not matched.
     */
    public final HashSet allowedUrls;
    public final Context context;
    /**
     * Copy-on-write, so listeners can be added while onPageFinished iterates. It also accepts a
     * null listener from the constructor, which the loop skips.
     */
    public final CopyOnWriteArraySet listeners;
    public ExternalLinkOpener externalUrlHandler;

    public LocalAssetWebViewClient(Context context, WebViewCallback listener, String key) {
        this.allowedUrls = new HashSet();
        this.context = context;
        this.listeners = new CopyOnWriteArraySet();
        this.listeners.add(listener);
        this.key = key;
    }

    public final void addAllowedUrl(String url) {
        this.allowedUrls.add(url);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The key value is spliced in at %s, inside the function registered as the internal
        // plugin, so that code runs after playerInstance has been replaced by the internal player
        // API. The script also reports edition, token, expiration (-1 when absent) and player
        // version through InitializationHandler.
        String tplSdk = String.format("var licenseInfo = {};"
                        + "licenseInfo.key = new jwplayer.utils.key(jwplayer.key);"
                        + "licenseInfo.edition = licenseInfo.key.edition();"
                        + "if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){"
                        + "   jwplayer.key = 'INVALID_KEY';"
                        + "}"
                        + "licenseInfo.token = licenseInfo.key.token();"
                        + "licenseInfo.expiration = licenseInfo.key.expiration();"
                        + "licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();"
                        + "InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);"
                        + "InitializationHandler.storeWebplayerVersion(jwplayer.version);"
                        + "var playerInstance = jwplayer(\"container\");"
                        + "Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);"
                        + "playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);"
                        + "playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {"
                        + "    playerInstance = internalPlayerApi;"
                        + "  %s "
                        + "});"
                        + "var sharingPlugin = null;"
                        + "var relatedPlugin = null;"
                , key);

        webView.evaluateJavascript(tplSdk, null);

        // Listeners hear that the page is ready only after the script has been queued.
        // evaluateJavascript is asynchronous, so the script may not have finished running yet.
        for (Object listener : listeners) {
            if(listener != null) {
                ((WebViewCallback) listener).onPageReady(webView);
            }
        }
    }

    @Nullable
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri requestUri = request.getUrl();
        String url = requestUri.toString();

        String scheme = "https://intercept.jw/";

        WebResourceResponse response = null;
        if (url.startsWith(scheme)) {
            String local = url.substring(scheme.length());

            // Ensure the URL is allowed to reach local resources.
            if (allowedUrls.contains(local)) {
                try {
                    Context context = this.context;
                    URI base = new URI("file:///android_asset/");
                    // A relative suffix resolves under the asset base, while resolve returns an
                    // absolute URI, such as a content: one, unchanged.
                    URI resolved = base.resolve(local);
                    // Rewrites an asset URI that has an authority so that its scheme-specific part
                    // becomes the path the asset branch below reads.
                    if (resolved.getScheme().equals("asset") && resolved.getAuthority() != null && !resolved.getAuthority().isEmpty()) {
                        String schemeSpecificPart = resolved.getSchemeSpecificPart();
                        String path = "/" + schemeSpecificPart;
                        resolved = new URI("asset", path, resolved.getFragment());
                    }

                    if (resolved.getScheme().equals("file") && resolved.getPath().startsWith("/android_asset")) {
                        String path = resolved.getPath().substring(14);
                        resolved = new URI("asset", null, path, resolved.getQuery(), resolved.getFragment());
                    }

                    String resolvedScheme = resolved.getScheme();
                    InputStream stream;
                    if ("asset".equals(resolvedScheme)) {
                        String assetPath = resolved.getPath();
                        String path = assetPath.startsWith("/") ? assetPath.substring(1) : assetPath;
                        // AssetManager paths are relative, so the leading slash is removed, giving
                        // js/player.js.
                        stream = context.getAssets().open(path);
                    } else if ("content".equals(resolvedScheme)) {
                        stream = context.getContentResolver().openInputStream(Uri.parse(resolved.toString()));
                    } else {
                        // Any other scheme, such as file or http, is opened through java.net.URL.
                        stream = resolved.toURL().openStream();
                    }

                    if (stream != null) {
                        // The MIME type comes from the extension of the full request URL and falls
                        // back to application/octet-stream when it is unknown.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String detectedType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        String responseType = detectedType != null ? detectedType : "application/octet-stream";
                        response = new WebResourceResponse(responseType, "UTF-8", stream);
                    }
                } catch (IOException | URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            // A suffix that is not allowed, or one that fails to resolve or open, gets an empty
            // 403 response, so intercepted URLs never fall through to the default loader.
            if (response == null) {
                int statusCode = 403;
                String reasonPhrase = "Resource not whitelisted";
                HashMap headers = new HashMap();
                ByteArrayInputStream stream = new ByteArrayInputStream(new byte[0]);
                response = new WebResourceResponse("text/plain", "UTF-8", statusCode, reasonPhrase, headers, (InputStream)stream);
            }
        }

        // Only URLs outside the intercept prefix reach the default handling.
        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }

    // Catches external URL navigation
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The opener is created on the first navigation and reused after that.
        if (externalUrlHandler == null) {
            externalUrlHandler = new ExternalLinkOpener(this.context, 5);
        }

        externalUrlHandler.open(url);

        // Returning true stops the WebView from loading the URL itself, so every navigation goes
        // to the opener instead.
        return true;
    }
}

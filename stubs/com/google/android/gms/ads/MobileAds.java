/*
 * Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here, and ad services
 * are not rebuilt): registering a web view with the ad service does nothing, so no ad is served to it.
 */
package com.google.android.gms.ads;

import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    public static void registerWebView(WebView webView) {
    }
}

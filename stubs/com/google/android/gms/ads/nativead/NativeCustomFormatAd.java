/*
 * Stand-in for Google Mobile Ads' NativeCustomFormatAd (play-services-ads is not served here): only
 * the members the app calls. No ad service runs, so no such ad is ever loaded.
 */
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);
}

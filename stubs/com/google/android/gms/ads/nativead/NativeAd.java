/*
 * Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served here): only its Image,
 * which NativeCustomFormatAd hands out.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

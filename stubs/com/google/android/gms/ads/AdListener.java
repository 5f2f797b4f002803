/*
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here): told of an ad
 * view's ad. The stand-in ad view loads no ad, so it tells none.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }
}

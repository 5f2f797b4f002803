/*
 * Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served here): the size an ad
 * view asks for; FLUID fits the ad to its view's width.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

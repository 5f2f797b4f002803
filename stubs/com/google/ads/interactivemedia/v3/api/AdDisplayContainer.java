/*
 * Stand-in for the Google IMA SDK's AdDisplayContainer (the IMA SDK is not served here): the view
 * that an ad plays in.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdDisplayContainer {
    private ViewGroup adContainer;

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}

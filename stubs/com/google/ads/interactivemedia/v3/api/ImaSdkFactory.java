/*
 * Stand-in for the Google IMA SDK's ImaSdkFactory (the IMA SDK is not served here): only the
 * members the app calls. Its requests keep their ad tag URL and go nowhere.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    protected ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public void setAdTagUrl(String adTagUrl) {
                this.adTagUrl = adTagUrl;
            }

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }
        };
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public StreamDisplayContainer createStreamDisplayContainer() {
        return new StreamDisplayContainer();
    }

    public static AdDisplayContainer createAdDisplayContainer(android.view.ViewGroup container, com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer player) {
        AdDisplayContainer displayContainer = new AdDisplayContainer();
        displayContainer.setAdContainer(container);
        displayContainer.setPlayer(player);
        return displayContainer;
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer();
    }

    /**
     * Context, settings and container are ignored here, unlike the IMA SDK, whose loader uses
     * them; this loader answers each request with an error.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader();
    }
}

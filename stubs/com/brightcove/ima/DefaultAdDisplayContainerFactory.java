package com.brightcove.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;

/**
 * Stand-in for the Brightcove IMA plugin's ad display container factory (the Brightcove SDK is not
 * served here): the container it makes shows ads in the view group it was given, played by the
 * given ad player.
 */
public class DefaultAdDisplayContainerFactory {
    private final ViewGroup viewContainer;

    public DefaultAdDisplayContainerFactory(ViewGroup viewContainer) {
        this.viewContainer = viewContainer;
    }

    public AdDisplayContainer createAdDisplayContainer(GoogleIMAVideoAdPlayer player) {
        AdDisplayContainer container = new AdDisplayContainer();
        container.setAdContainer(viewContainer);
        container.setPlayer(player);
        return container;
    }

    public ViewGroup getViewContainer() {
        return viewContainer;
    }
}

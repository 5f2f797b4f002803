// Stand-in for the Brightcove IMA plug-in (not served): the component that plays IMA ads in a
// video view. No ad SDK is behind it, so it requests and plays no ad.
package com.brightcove.ima;

public class GoogleIMAComponent {
    private final h_2 settings;

    public GoogleIMAComponent(h_2 settings) {
        this.settings = settings;
    }
}

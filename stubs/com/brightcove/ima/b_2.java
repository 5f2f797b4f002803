package com.brightcove.ima;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name its
 * callers use: resolves the media URL the page hands a provider; with no local or rewritten
 * sources here, a URL resolves to itself.
 */
public class b_2 {
    public String c(String url) {
        return url;
    }
}

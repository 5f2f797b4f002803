package com.brightcove.ima;

import org.json.JSONObject;

import intl.LocalizationConfig;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name its
 * callers use: resolves the media URL the page hands a provider (with no local or rewritten sources
 * here, a URL resolves to itself), and writes the setup's "intl" block (the app gives the web
 * player no texts of its own, so the block is empty and the page keeps its own).
 */
public class b_2 {
    public String c(String url) {
        return url;
    }

    public static JSONObject e(LocalizationConfig config) {
        return new JSONObject();
    }
}

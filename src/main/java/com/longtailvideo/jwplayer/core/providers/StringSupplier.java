/*
 * Produces one string on demand; TickDataSupplier implements it for tick data fetches.
 */
package com.longtailvideo.jwplayer.core.providers;

interface StringSupplier {
    String execute();
}

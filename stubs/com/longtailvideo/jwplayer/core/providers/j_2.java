package com.longtailvideo.jwplayer.core.providers;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here): holds the provider
 * (c) whose id the page script sets.
 */
public final class j_2 {
    public Provider c;

    /** A media provider, by the id the page script knows it by. */
    public interface Provider {
        void setProviderId(String providerId);
    }
}

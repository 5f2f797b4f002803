/*
 * Callbacks for a provider's error, completion and prepared notifications.
 */
package com.longtailvideo.jwplayer.core.providers;

public interface ProviderListener {
    void onError(Exception error);

    void onFinished();

    void onPrepared();
}

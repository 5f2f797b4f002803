/*
 * Runnable posted by HandlerProvider that applies one integer selection on the wrapped provider:
 * action 0 picks the audio track, 1 the subtitles track, and any other value the quality level.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class IntActionTask implements Runnable {
    public final int action;
    public final HandlerProvider host;
    public final int value;

    public IntActionTask(HandlerProvider handlerProvider, int value, int action) {
        this.action = action;
        this.host = handlerProvider;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        int value = this.value;
        HandlerProvider handlerProvider = this.host;
        switch (action) {
            case 0:
                handlerProvider.provider.setCurrentAudioTrack(value);
                return;
            case 1:
                handlerProvider.provider.setSubtitlesTrack(value);
                return;
            // Reached by code 2 and by any code besides 0 and 1.
            default:
                handlerProvider.provider.setCurrentQuality(value);
                return;
        }
    }
}

/*
 * Runnable posted by HandlerProvider that replays one float command on the wrapped provider:
 * action 0 seeks, 1 sets the playback rate, and any other value sets the volume.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class FloatActionTask implements Runnable {
    public final int action;
    public final HandlerProvider host;
    public final float value;

    public FloatActionTask(HandlerProvider handlerProvider, float value, int action) {
        this.action = action;
        this.host = handlerProvider;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        float value = this.value;
        HandlerProvider handlerProvider = this.host;
        switch (action) {
            case 0:
                handlerProvider.provider.seek(value);
                return;
            case 1:
                handlerProvider.provider.setPlaybackRate(value);
                return;
            // Any code other than 0 or 1 lands here, so HandlerProvider's code 2 means volume.
            default:
                handlerProvider.provider.volume(value);
                return;
        }
    }
}

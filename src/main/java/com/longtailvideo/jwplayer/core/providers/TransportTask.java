/*
 * Runnable posted by HandlerProvider that calls stop for action 0, pause for 1 and play for any
 * other action, which HandlerProvider passes as 2.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class TransportTask implements Runnable {
    public final int action;
    public final Provider provider;

    public TransportTask(Provider provider, int action) {
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void run() {
        int action = this.action;
        Provider provider = this.provider;
        switch (action) {
            case 0:
                provider.stop();
                return;
            case 1:
                provider.pause();
                return;
            default:
                provider.play();
                return;
        }
    }
}

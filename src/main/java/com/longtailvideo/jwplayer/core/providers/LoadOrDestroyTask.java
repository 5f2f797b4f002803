/*
 * Runnable posted by HandlerProvider that calls load on the wrapped provider for action 0 and
 * destroy for any other action, which HandlerProvider passes as 1.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class LoadOrDestroyTask implements Runnable {
    public final int action;
    public final HandlerProvider host;

    public LoadOrDestroyTask(HandlerProvider handlerProvider, int action) {
        this.action = action;
        this.host = handlerProvider;
    }

    @Override
    public final void run() {
        int action = this.action;
        HandlerProvider handlerProvider = this.host;
        switch (action) {
            case 0:
                handlerProvider.provider.load();
                return;
            default:
                handlerProvider.provider.destroy();
                return;
        }
    }
}

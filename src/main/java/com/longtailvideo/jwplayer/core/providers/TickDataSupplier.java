/*
 * Supplies a provider's getWebTickData string; HandlerProvider runs it on its handler thread
 * through TickDataFetchTask.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class TickDataSupplier implements StringSupplier {
    public final Provider provider;

    public TickDataSupplier(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final String execute() {
        return this.provider.getWebTickData();
    }
}

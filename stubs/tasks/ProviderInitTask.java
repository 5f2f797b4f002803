package tasks;

import com.longtailvideo.jwplayer.core.providers.HandlerProvider;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from the lambda the JW Player
 * SDK's provider wrapper posts for init: on the handler's thread, the wrapped provider is
 * initialised with the page script's configuration, source and index.
 */
public final class ProviderInitTask implements Runnable {
    public final HandlerProvider host;
    public final String config;
    public final String source;
    public final int index;

    public ProviderInitTask(HandlerProvider host, String config, String source, int index) {
        this.host = host;
        this.config = config;
        this.source = source;
        this.index = index;
    }

    @Override
    public void run() {
        host.provider.init(config, source, index);
    }
}

/*
 * Creates threads named from a fixed prefix and a running count, so prefix disk gives
 * glide-disk-thread-0, then glide-disk-thread-1.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String prefix;
    public final boolean daemon;

    public NamedThreadFactory(String prefix, boolean daemon) {
        this.prefix = prefix;
        this.daemon = daemon;
    }

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        FactoryThread thread;
        thread = new FactoryThread(this, runnable, "glide-" + this.prefix + "-thread-" + this.threadCount);
        this.threadCount = this.threadCount + 1;
        return thread;
    }
}

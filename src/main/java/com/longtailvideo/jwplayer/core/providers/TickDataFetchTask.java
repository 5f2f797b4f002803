/*
 * Runnable that fills slot 0 of a shared array with the supplier's string, then releases the latch
 * that a waiting thread blocks on.
 */
package com.longtailvideo.jwplayer.core.providers;

import java.util.concurrent.CountDownLatch;

public final class TickDataFetchTask implements Runnable {
    public final CountDownLatch latch;
    public final String[] results;
    public final StringSupplier supplier;

    public TickDataFetchTask(String[] results, TickDataSupplier supplier, CountDownLatch latch) {
        this.results = results;
        this.supplier = supplier;
        this.latch = latch;
    }

    @Override
    public final void run() {
        String data = this.supplier.execute();
        this.results[0] = data;
        // Counted down only after the write, so the waiter reads the stored string; if execute
        // throws, the latch is never released.
        this.latch.countDown();
    }
}

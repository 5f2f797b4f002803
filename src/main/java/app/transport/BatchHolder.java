/*
 * Wraps one StorageMetrics value as batch. NONE is a constant 0.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

import common.Switcher;

public final class BatchHolder {
    public static final int NONE;
    public final StorageMetrics batch;

    static {
        NONE = 0;
        new Switcher(27);
    }

    public BatchHolder(StorageMetrics batch) {
        this.batch = batch;
    }
}

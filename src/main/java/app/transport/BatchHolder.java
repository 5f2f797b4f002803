package app.transport;

import common.Switcher;

public final class BatchHolder {
    public static final int NONE;
    public final Batch batch;

    static {
        NONE = 0;
        new Switcher(27);
    }

    /**
     * Keeps the given batch by reference. NONE is always 0.
     */
    public BatchHolder(Batch batch) {
        this.batch = batch;
    }
}

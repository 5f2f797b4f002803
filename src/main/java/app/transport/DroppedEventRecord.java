/*
 * Pairs a dropped event's numeric id with the reason it was dropped. Both fields are set once in
 * the constructor and never change.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventRecord {

    public final long id;
    public final LogEventDropped.Reason reason;

    static {
        LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    public DroppedEventRecord(long id, LogEventDropped.Reason logEventDropped$Reason) {
        this.id = id;
        this.reason = logEventDropped$Reason;
    }
}

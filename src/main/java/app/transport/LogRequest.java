/*
 * Bundles a TimeWindow, kept in the field named context, with a list of events, a BatchHolder and
 * a label string. All four are final and stored as passed.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    public static final int NONE;
    public final TimeWindow context;
    public final List events;
    public final BatchHolder holder;
    public final String label;

    static {
        NONE = 0;
        Collections.unmodifiableList((List) new ArrayList<>());
    }

    public LogRequest(TimeWindow requestContext, List list, BatchHolder batchHolder, String str) {
        this.context = requestContext;
        this.events = list;
        this.holder = batchHolder;
        this.label = str;
    }
}

package app.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    public static final int NONE;
    public final RequestContext context;
    public final List events;
    public final BatchHolder holder;
    public final String label;

    static {
        NONE = 0;
        Collections.unmodifiableList((List) new ArrayList<>());
    }

    /**
     * Every field keeps the reference it is given. The events list is stored as passed, not
     * copied.
     */
    public LogRequest(RequestContext requestContext, List list, BatchHolder batchHolder, String str) {
        this.context = requestContext;
        this.events = list;
        this.holder = batchHolder;
        this.label = str;
    }
}

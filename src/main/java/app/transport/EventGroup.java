/*
 * Pairs a name with a list of items, both stored as passed.
 */
package app.transport;

import collect.ListHolder;

import java.util.Collections;
import java.util.List;

public final class EventGroup {
    public static final int NONE;
    public final String name;
    public final List items;

    static {
        try {
            NONE = 0;
            Collections.unmodifiableList((List) new ListHolder(1, null).items);
        } catch (Throwable failure) {
            // A failure during class setup is rethrown unchanged. The JVM then wraps anything that
            // is not an Error in ExceptionInInitializerError.
            throw rethrow(failure);
        }
    }

    public EventGroup(String str, List list) {
        this.name = str;
        this.items = list;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked, so the throwable escapes as it is. The return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

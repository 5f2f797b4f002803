package lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * The case number of each lifecycle event, by its ordinal, in a switch over Lifecycle.Event whose
 * cases follow the events in declaration order, numbered from 1 (ON_DESTROY is case 6).
 */
public final class LifecycleSwitchMap {
    public static final int[] EVENT_CASES = new int[Lifecycle.Event.values().length];

    static {
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            EVENT_CASES[event.ordinal()] = event.ordinal() + 1;
        }
    }
}

package analytics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): times a player's load,
 * keeping when each named step of it was reached, in milliseconds since boot.
 */
public class LoadTrackerFactory implements AnalyticsSource {
    public final Map<String, Long> steps = new LinkedHashMap<>();

    // Built on the player's main-thread task, which it does not need to time the steps.
    public LoadTrackerFactory(Object task) {
    }

    public void track(String step) {
        steps.put(step, SystemClock.elapsedRealtime());
    }
}

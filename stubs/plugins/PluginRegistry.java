package plugins;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): makes a player's media
 * providers (create) and starts its plug-ins (register). The providers are the app's player
 * classes that are not in the build yet (the player knot); until they are, create makes none and
 * register starts none.
 */
public final class PluginRegistry {
    private PluginRegistry() {
    }

    public static ArrayList create(Lifecycle lifecycle, Object webView, Handler handler, Context context, Object playerView,
                                   Object settings, Object task, Object tracker, Object metadata, Object loadTracker,
                                   Object listeners, boolean fireTablet, ArrayList instances, Object reporter,
                                   Object setupListener, Object seekRanges) {
        return new ArrayList();
    }

    public static void register(Lifecycle lifecycle, Handler handler, Context context, Object playerView, Object settings,
                                Object task, Object tracker, Object metadata, Object loadTracker, Object listeners,
                                boolean fireTablet, ArrayList instances, Object reporter, Object setupListener,
                                Object seekRanges) {
    }
}

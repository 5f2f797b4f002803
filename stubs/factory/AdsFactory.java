package factory;

import android.content.Context;
import android.os.Handler;

import com.facebook.i_2;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): builds the bridges a
 * player's web view takes, handed back in one holder (c the asset client, d the setup bridge, f the
 * token source, g the cue bridge). Those bridges are the app's player classes that are not in the
 * build yet (the player knot); until they are, the holder comes back empty.
 */
public final class AdsFactory {
    private AdsFactory() {
    }

    public static i_2 create(Object webView, Context context, Handler handler, Object task, Object buttonBridge,
                             Object loadTracker, Object source) {
        return new i_2(0);
    }
}

package util;

import android.util.Log;

import session.AdSession;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): its argument and session-state checks.
 */
public final class SdkUtils {
    private SdkUtils() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkSessionOpen(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkSessionStarted(AdSession session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        checkSessionOpen(session);
    }

    public static void logError(String message, Exception e) {
        Log.e("OMSDK", message, e);
    }
}

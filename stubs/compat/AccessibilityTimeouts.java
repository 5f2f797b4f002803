package compat;

import android.view.accessibility.AccessibilityManager;

/**
 * Stand-in for the JW Player SDK's accessibility helper (not served here): the timeout the user's
 * accessibility settings recommend for controls shown for the given time.
 */
public final class AccessibilityTimeouts {
    public static int adjust(AccessibilityManager manager, int timeoutMillis) {
        return manager.getRecommendedTimeoutMillis(timeoutMillis,
                AccessibilityManager.FLAG_CONTENT_CONTROLS | AccessibilityManager.FLAG_CONTENT_ICONS);
    }
}

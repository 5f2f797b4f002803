package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the JW Player SDK's text view that accessibility services skip (not served here).
 */
public class AccessibilityDisabledTextView extends TextView {
    public AccessibilityDisabledTextView(Context context) {
        super(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}

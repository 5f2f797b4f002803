package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the JW Player SDK's controls container (not served here): the layout the player's
 * controls sit in, shown once the player is ready.
 */
public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context) {
        super(context);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

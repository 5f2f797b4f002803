package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the JW Player SDK's controls container (not served here): the layout the player's
 * controls sit in, shown once the player is ready: the center controls (C), the control bar (B)
 * and two of its child views (z, K).
 */
public class ControlsContainerView extends FrameLayout {
    public CenterControlsView C;
    public ControlbarView B;
    public View z;
    public View K;

    public ControlsContainerView(Context context) {
        super(context);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import player.ui2.PlayerViewModel;

/**
 * Stand-in for the JW Player SDK's control bar view (not served here): its presenter (z).
 */
public class ControlbarView extends FrameLayout {
    public PlayerViewModel z;

    public ControlbarView(Context context) {
        super(context);
    }
}

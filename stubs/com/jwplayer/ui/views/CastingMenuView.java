package com.jwplayer.ui.views;

import player.ui2.CastPresenter;

/**
 * Stand-in for the JW Player SDK's cast menu view (not served here): its presenter (z), which a
 * click on the menu's close control deactivates.
 */
public class CastingMenuView {
    public CastPresenter z;
}

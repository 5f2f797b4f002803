package com.player.core.ui.view.fullscreen.state;

import app.fullscreen2.FullscreenControl;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the fullscreen view a
 * player is attached to, and whether the system bars are hidden.
 */
public final class FullscreenViewHolder {
    public FullscreenControl view;
    public boolean systemUiHidden;
}

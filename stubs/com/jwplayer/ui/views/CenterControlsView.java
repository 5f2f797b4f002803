// Stand-in for the JW Player SDK (not served here): the center controls view, with the members
// DispatchRunnable (case 23) reads under their shortened names, its cast state and the view it hides,
// and its presenter (z), whose controls act only while it is attached (b).
package com.jwplayer.ui.views;

import android.view.View;

import player.ui2.ControlsPresenter;

public class CenterControlsView {
    public com.jwplayer.ui.b.a_2 x0;
    public View R;
    public ControlsPresenter z;

    public boolean b() {
        return z != null && z.attached;
    }

    /** The cast button's own action while a cast session is connected: it ends the session. */
    public void B() {
        z.visibilityTracker.disconnectCast();
    }
}

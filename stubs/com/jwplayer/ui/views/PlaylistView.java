package com.jwplayer.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import player.ui2.NextUpPresenter2;
import player.ui3.PlaylistAdapter;

/**
 * Stand-in for the JW Player SDK's playlist view (not served here), with the members the app's
 * playlist bindings use under their shortened names: its presenter (z), the list (C) and its two
 * adapters (G the playlist, H the related feed), the header (B), the empty view (O), the fullscreen
 * next-up strip (K), the title (L) and its two texts (Q, R), whether it shows the related feed (N),
 * and the lifecycle it observes with (M).
 */
public class PlaylistView extends LinearLayout {
    public NextUpPresenter2 z;
    public RecyclerView C;
    public PlaylistAdapter G;
    public PlaylistAdapter H;
    public View B;
    public View O;
    public PlaylistFullscreenNextUpView K;
    public TextView L;
    public String Q = "";
    public String R = "";
    public boolean N;
    public LifecycleOwner M;

    public PlaylistView(Context context) {
        super(context);
    }

    /** Brings the list to the playing item. */
    public void z() {
        C.scrollToPosition(Math.max(G.currentIndex, 0));
    }
}

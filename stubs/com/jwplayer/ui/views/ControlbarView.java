package com.jwplayer.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import player.ui2.PlayerViewModel;

/**
 * Stand-in for the JW Player SDK's control bar view (not served here), with the members the app's
 * control bar bindings use under their shortened names: its presenter (z), its seek bar (D) and
 * time texts (H elapsed, I duration, E rate), its buttons and rows, the caption entry count (C0)
 * and its flags (k0 counting down, W seekable, A0, x0, y0, z0, B0).
 */
public class ControlbarView extends FrameLayout {
    public PlayerViewModel z;
    public CueMarkerSeekbar D;
    public AccessibilityDisabledTextView H;
    public TextView I;
    public TextView E;
    public TextView T;
    public TextView U;
    public ImageView K;
    public ImageView R;
    public CompoundButton F;
    public View B;
    public View C;
    public View G;
    public View J;
    public View L;
    public View M;
    public View N;
    public View O;
    public View P;
    public View V;
    public int C0;
    public Integer w0;
    public boolean k0;
    public boolean W;
    public boolean A0;
    public boolean x0;
    public boolean y0;
    public boolean z0;
    public boolean B0;

    public ControlbarView(Context context) {
        super(context);
    }

    /** Shows the live and DVR marks the flags x0 and B0 call for. */
    public void A() {
        if (N != null) {
            N.setVisibility(x0 ? VISIBLE : GONE);
        }
        if (O != null) {
            O.setVisibility(x0 && !B0 ? VISIBLE : GONE);
        }
    }

    /** Shows or hides the fullscreen button. */
    public static void z(ControlbarView view, Boolean shown) {
        if (view.L != null) {
            view.L.setVisibility(shown != null && shown ? VISIBLE : GONE);
        }
    }
}

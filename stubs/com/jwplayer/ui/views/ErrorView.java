package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import player.ui2.ErrorViewModel;

/**
 * Stand-in for the JW Player SDK's error view (not served here): its presenter (C), the message
 * (z) and code (A) texts, and the code's format (B).
 */
public class ErrorView extends LinearLayout {
    public ErrorViewModel C;
    public final TextView z;
    public final TextView A;
    public String B = "%d";

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        z = new TextView(context);
        A = new TextView(context);
        addView(z);
        addView(A);
    }
}

package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;
import player.ui2.NextUpPresenter;

/**
 * Stand-in for the JW Player SDK's next-up view (not served here), with the members the app's
 * next-up bindings use under their shortened names: its presenter (n), the poster (j) and its
 * loader (m), the title (k) and countdown (l) texts, the countdown's format (p) and the text shown
 * instead in playlist mode (q).
 */
public class NextUpView extends LinearLayout {
    public static int r;
    public NextUpPresenter n;
    public ImageLoader m = new ImageLoader();
    public final ImageView j;
    public final TextView k;
    public final TextView l;
    public String p = "%s";
    public String q = "";

    public NextUpView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        j = new ImageView(context);
        k = new TextView(context);
        l = new TextView(context);
        addView(j);
        addView(k);
        addView(l);
    }
}

package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;
import player.ui2.MetadataPresenter;

/**
 * Stand-in for the JW Player SDK's overlay view (not served here): its presenter (C), the title
 * (z) and description (A) texts, the image (B) and its loader (D).
 */
public class OverlayView extends LinearLayout {
    public MetadataPresenter C;
    public final TextView z;
    public final TextView A;
    public final ImageView B;
    public ImageLoader D = new ImageLoader();

    public OverlayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        B = new ImageView(context);
        z = new TextView(context);
        A = new TextView(context);
        addView(B);
        addView(z);
        addView(A);
    }

    /** Only an explicit false (enabled) hides the overlay; otherwise it shows while visible. */
    public void z(Boolean enabled, Boolean visible) {
        setVisibility(enabled != null && !enabled ? GONE : visible != null && visible ? VISIBLE : GONE);
    }
}

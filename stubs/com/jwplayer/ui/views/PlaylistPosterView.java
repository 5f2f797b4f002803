package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the JW Player SDK's playlist poster (not served here): a column of the poster image
 * (a), the title (c), the duration, and the play and just-watched marks.
 */
public class PlaylistPosterView extends LinearLayout {
    public final ImageView a;
    public final TextView c;
    private final TextView duration;
    private final View playIcon;
    private final TextView justWatched;

    public PlaylistPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        a = new ImageView(context);
        playIcon = new ImageView(context);
        c = new TextView(context);
        duration = new TextView(context);
        justWatched = new TextView(context);
        addView(a);
        addView(playIcon);
        addView(c);
        addView(duration);
        addView(justWatched);
    }

    /** The duration in seconds, shown as minutes and seconds. */
    public void setDuration(int seconds) {
        duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
    }

    public void setPlayIconVisibility(boolean visible) {
        playIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setJustWatchedVisibility(boolean visible) {
        justWatched.setVisibility(visible ? VISIBLE : GONE);
    }
}

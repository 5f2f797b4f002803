package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the JW Player SDK's next-up strip of the fullscreen playlist (not served here): a
 * column of two text views, the next item's title and the next-up label (or countdown).
 */
public class PlaylistFullscreenNextUpView extends LinearLayout {
    private final TextView titleView;
    private final TextView nextUpTextView;

    public PlaylistFullscreenNextUpView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nextUpTextView = new TextView(context);
        titleView = new TextView(context);
        addView(nextUpTextView);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setNextUpText(String nextUpText) {
        nextUpTextView.setText(nextUpText);
    }

    /** Starts the countdown shown with the label: the seconds left from the offset. */
    public void z(Integer offset, Integer seconds) {
        nextUpTextView.setText(String.valueOf(seconds));
    }

    /** Stops the countdown. */
    public void A() {
        nextUpTextView.setText("");
    }
}

package com.longtailvideo.jwplayer.vast.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the JW Player SDK's skip button of a VAST ad (not served here): a plain text view
 * that the ad overlay shows, hides and listens to.
 */
public class VastSkipButton extends TextView {
    public VastSkipButton(Context context) {
        super(context);
    }
}

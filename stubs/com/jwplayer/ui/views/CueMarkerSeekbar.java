package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.SeekBar;

import java.util.List;

/**
 * Stand-in for the JW Player SDK's seek bar with cue markers (not served here): a seek bar that
 * keeps the elapsed and remaining times and the cue markers it is given.
 */
public class CueMarkerSeekbar extends SeekBar {
    public int timeElapsed;
    public int durationTimeRemaining;
    public List cueMarkers;

    public CueMarkerSeekbar(Context context) {
        super(context);
    }

    public void setTimeElapsed(int seconds) {
        timeElapsed = seconds;
    }

    public void setDurationTimeRemaining(int seconds) {
        durationTimeRemaining = seconds;
    }

    public void setCueMarkers(List markers) {
        cueMarkers = markers;
    }
}

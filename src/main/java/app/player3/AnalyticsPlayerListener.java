package app.player3;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import analytics.AnalyticsSource;

/**
 * The analytics listener a playback session adds to its player beside the dispatcher, and to its
 * media sources.
 */
public final class AnalyticsPlayerListener implements Player.EventListener, MediaSourceEventListener {
    public AnalyticsPlayerListener(DefaultTrackSelector trackSelector, AnalyticsSource analytics) {
    }
}

package app.player3;

import com.google.android.exoplayer2.Player;

/**
 * The analytics listener a playback session adds to its player beside the dispatcher.
 */
public final class AnalyticsPlayerListener implements Player.EventListener {
}

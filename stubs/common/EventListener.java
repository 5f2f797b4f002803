package common;

import ads.AdSchedule;
import analytics.LoadTrackerFactory;
import event.bridge.CueEvent;
import event.bridge.SegmentEvent;
import listeners.PlayerListeners;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the load tracker a player
 * is built with, which times the load through its tracker and marks each new playlist item and a
 * failed setup.
 */
public class EventListener extends AdSchedule implements PlayerListeners.PlaylistItemListener, PlayerListeners.SetupErrorListener {
    public EventListener(LoadTrackerFactory tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onPlaylistItem(SegmentEvent event) {
        tracker.track("playlistItem");
    }

    @Override
    public void onSetupError(CueEvent event) {
        tracker.track("setupError");
    }
}

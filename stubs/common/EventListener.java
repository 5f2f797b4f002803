package common;

import ads.AdSchedule;
import analytics.LoadTrackerFactory;
import app.listeners.ComponentListener;
import event.bridge.CueEvent;
import event.bridge.SegmentEvent;
import install.InstallResult;
import listeners.PlayerListeners;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the load tracker a player
 * is built with, which times the load through its tracker and marks each new playlist item and a
 * failed setup, and the player's build and the install of its web player core, as its install host
 * observes them.
 */
public class EventListener extends AdSchedule implements PlayerListeners.PlaylistItemListener, PlayerListeners.SetupErrorListener,
        ComponentListener {
    public EventListener(LoadTrackerFactory tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onPlaylistItem(SegmentEvent event) {
        tracker.track("playlistItem");
    }

    @Override
    public void onInit() {
        tracker.track("init");
    }

    @Override
    public void onResult(InstallResult result) {
        tracker.track("coreInstallError");
    }

    @Override
    public void onFailure(byte status) {
        tracker.track("coreInstalled");
    }

    @Override
    public void onSetupError(CueEvent event) {
        tracker.track("setupError");
    }
}

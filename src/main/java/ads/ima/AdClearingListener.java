package ads.ima;

import java.util.ArrayList;

import event.bridge.SegmentEvent;

import listeners.PlayerListeners.SegmentListener;

import app.events2.PlaylistEventDispatcher;

/**
 * Clears the pending ads whenever a segment event is received.
 */
public final class AdClearingListener implements SegmentListener {

    public PlaylistEventDispatcher manager;
    public ArrayList pendingAds;

    /**
     * Any segment event empties the whole list, whatever the event holds. The list must be set
     * before the first event.
     */
    @Override
    public final void onSegment(SegmentEvent event) {
        pendingAds.clear();
    }
}

/*
 * Keeps the CaptionTrackInfo handed to setPlayer in the player field, replacing any earlier one.
 */
package metadata2;

import captions.CaptionTrackInfo;

import java.util.concurrent.CopyOnWriteArraySet;

public final class TimelineCueListener implements CaptionTrackInfo.Listener {

    public CopyOnWriteArraySet listeners;
    public CaptionTrackInfo player;

    @Override
    public final void setPlayer(CaptionTrackInfo bridge) {
        this.player = bridge;
    }
}

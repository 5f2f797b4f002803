/*
 * Decides when to show the next-up card for the upcoming item and publishes its image, title and
 * remaining seconds. The upcoming item comes from the player's playlist, or from the related feed
 * once onPlaylistReady switches to it. Time events store duration and position and call
 * checkNextUp, which compares the position with nextUpOffset. Seek events check against the seek
 * end, and visibility changes suspend or resume that check. When the card appears while the
 * related feed is in use, the showing is reported to feedManager.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events2.ControlsDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.ViewableDispatcher;
import app.player.model.PlayerConfig;
import app.player.model.UiGroupVisibility;
import playlist.PlaylistItem;

import contracts.NextUpListener;

import java.util.List;

import event.bridge.AudioTrackEvent;
import event.bridge.BufferedEvent;
import event.bridge.CaptionsEvent;
import event.bridge.PositionEvent;
import event.bridge.SegmentEvent;

import events.ItemEvent;

import listeners.PlayerListeners;

import player.ui.VisibilityListener;

import related.PlaylistListener;
import related.RelatedFeedManager;

public final class NextUpPresenter extends ModelPresenter implements PlayerListeners.PlaylistItemListener, PlayerListeners.PlaylistListener, PlayerListeners.SeekListener, PlayerListeners.TimeListener, PlayerListeners.ViewableListener, NextUpListener, VisibilityListener, PlaylistListener {
    public PlaylistEventDispatcher playlistEvents;
    public SeekDispatcher timeEvents;
    public ViewableDispatcher viewableEvents;
    public AdPlaybackController adPlaybackController;
    public List<PlaylistItem> usePlaylist;
    /**
     * Seconds; positive means an absolute position, zero or negative means that many seconds
     * before the end. Defaults to -10 in onAttach.
     */
    public int nextUpOffset;
    /**
     * Index of the upcoming item: the playing item's index plus one, or 0 right after a related
     * feed arrives.
     */
    public int currentItemIndex;
    public int remainingTime;
    public RelatedFeedManager feedManager;
    public PlaylistItem nextUpItem;
    public List<PlaylistItem> playlist;
    public double duration;
    public double position;
    /**
     * While true, checkNextUp does nothing; cleared on every new playlist item.
     */
    public boolean skip;
    public boolean shouldShowLabel;
    public boolean usingRelatedPlaylist;
    /**
     * From the config's uiGroups.nextUp; null counts as true, false never shows the card.
     */
    public Boolean autoPlay;
    /**
     * Set by visibility changes; while true, checkNextUp leaves the active state alone.
     */
    public boolean paused;
    public MutableLiveData nextUpImage;
    public MutableLiveData nextUpTitle;
    public MutableLiveData remaining;

    public NextUpPresenter(ControlsDispatcher events) {
        super(events);
    }

    // Shows next-up once the position passes the offset; a non-positive offset counts back from the end.
    public final void checkNextUp(double position) {
        if (this.nextUpItem != null && !this.skip) {
            double d = this.duration;
            boolean z = false;
            // A negative duration never shows the card. Example: duration 120, offset -10 shows
            // from position 110; offset 30 shows from position 30.
            if (!(d < 0.0d)) {
                Boolean autoPlay = this.autoPlay;
                boolean booleanValue = autoPlay != null ? autoPlay.booleanValue() : true;
                int i = this.nextUpOffset;
                if (i > 0 ? booleanValue && (position >= ((double) i)) : booleanValue && (position >= this.duration + ((double) i))) {
                    z = true;
                }
            }
            // Truncated to whole seconds, so under one second left gives 0 and the card stays
            // hidden. Example: duration 120 at 119.5 gives 0.
            this.remainingTime = (int) (this.duration - position);
            z = z && this.remainingTime != 0;
            // The active state changes only on a real difference, so the feed report below fires
            // once per transition to shown.
            if (!this.paused && z != ((Boolean) this.activeState.getValue()).booleanValue()) {
                setActiveState(Boolean.valueOf(z));
                if (z && this.usingRelatedPlaylist) {
                    this.feedManager.reportFeedShown("time", "nextup", this.currentItemIndex, getNextUpItems(), this.shouldShowLabel, this.remainingTime);
                }
            }
        }
    }

    // The single upcoming item, from the related feed or from the player's playlist.
    public final List<PlaylistItem> getNextUpItems() {
        if (this.usingRelatedPlaylist) {
            List<PlaylistItem> list = this.usePlaylist;
            int currentItemIndex = this.currentItemIndex;
            // Requires currentItemIndex below the list size; a one-element subList view is
            // returned.
            return list.subList(currentItemIndex, currentItemIndex + 1);
        }
        List<PlaylistItem> list2 = this.playlist;
        int currentItemIndex = this.currentItemIndex;
        return list2.subList(currentItemIndex, currentItemIndex + 1);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.viewableEvents = null;
        this.adPlaybackController = null;
        this.feedManager = null;
    }

    @Override
    public final void onSeek(PositionEvent positionEvent) {
        checkNextUp(positionEvent.end);
    }

    @Override
    public final void onTime(BufferedEvent bufferedEvent) {
        // maxValue is taken as duration and minValue as position; the remaining-seconds LiveData
        // is updated on every tick.
        this.duration = bufferedEvent.maxValue;
        double d = bufferedEvent.minValue;
        this.position = d;
        checkNextUp(d);
        int i = (int) (this.duration - this.position);
        this.remaining.setValue(Integer.valueOf(i));
        // At zero remaining seconds the card hides even while paused.
        if (i == 0) {
            setActiveState(Boolean.FALSE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // Becoming invisible hides the card; becoming visible re-checks at the last known
        // position.
        this.paused = z;
        if (z) {
            setActiveState(Boolean.FALSE);
            return;
        }
        checkNextUp(this.position);
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        PlaylistItem playlistItem;
        this.skip = false;
        // Clears the controller's pending resume flag before the card is hidden for the new item.
        this.adPlaybackController.pendingResume = false;
        setActiveState(Boolean.FALSE);
        int i = this.currentItemIndex = segmentEvent.index + 1;
        // Past the end of the player's playlist the related feed supplies the item at the same
        // index, if it has one. Example: playlist of 3, item index 2 gives index 3 and no playlist
        // item; a feed of 5 then supplies its fourth item.
        if (i == this.playlist.size()) {
            playlistItem = null;
        } else {
            playlistItem = this.playlist.get(this.currentItemIndex);
        }
        this.nextUpItem = playlistItem;
        // usePlaylist must be non-null here whenever the playlist has run out.
        if (playlistItem == null && this.usePlaylist.size() > 0) {
            this.nextUpItem = this.currentItemIndex >= this.usePlaylist.size() ? null : this.usePlaylist.get(this.currentItemIndex);
        }
        PlaylistItem item = this.nextUpItem;
        this.nextUpImage.setValue(item == null ? null : item.image);
        this.nextUpTitle.setValue(item != null ? item.title : null);
    }

    @Override
    public final void onViewable(AudioTrackEvent audioTrackEvent) {
        this.shouldShowLabel = audioTrackEvent.enabled;
    }

    @Override
    public final void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 cVar) {
        this.usingRelatedPlaylist = true;
        // An empty feed still switches to the related feed but leaves the index and nextUpItem
        // unchanged.
        List<PlaylistItem> list = cVar.a;
        this.usePlaylist = list;
        if (list.size() > 0) {
            this.currentItemIndex = 0;
            this.nextUpItem = this.usePlaylist.get(0);
        }
    }

    @Override
    public final void onPlaylistItemEvent(ItemEvent playlistItemEvent) {
        // Updates only the displayed image and title; nextUpItem and the index stay as they were.
        PlaylistItem playlistItem = (PlaylistItem) playlistItemEvent.item;
        this.nextUpImage.setValue(playlistItem == null ? null : playlistItem.image);
        this.nextUpTitle.setValue(playlistItem != null ? playlistItem.title : null);
    }

    @Override
    public final void onPlaylist(CaptionsEvent captionsEvent) {
        // Switches back to the player's own playlist for later lookups.
        this.usingRelatedPlaylist = false;
        this.playlist = captionsEvent.items;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.feedManager.listeners.add(this);
        Integer num = playerConfig.nextUpOffset;
        this.nextUpOffset = num != null ? num.intValue() : -10;
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        this.timeEvents.addListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        this.viewableEvents.addListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, this);
        UiGroupVisibility uiGroupVisibility = playerConfig.uiGroups;
        // Without uiGroups, autoPlay keeps its previous value.
        if (uiGroupVisibility != null) {
            this.autoPlay = uiGroupVisibility.nextUp;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.feedManager.listeners.remove(this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.SEEK, this);
        this.timeEvents.removeListener(com.longtailvideo.jwplayer.core.events.SeekEvent.TIME, this);
        this.viewableEvents.removeListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, this);
    }
}

/*
 * Drives a next-up and related-feed overlay. It listens for completion, fullscreen, playlist,
 * playlist-item and viewable events plus feed updates from the RelatedFeedManager, and mirrors
 * them into LiveData. On completion it counts down, advances to a feed item or opens the overlay,
 * sending feed reports through the manager. onAttach seeds the LiveData and registers all six
 * listeners, onDetach removes them, and release nulls the collaborators, so release has to come
 * after detach. Activation pauses playback and stores the player state so that deactivation can
 * resume it.
 */
package player.ui2;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events.PlayerCallbacks;
import app.events.PlayerStateProvider;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.ViewableDispatcher;
import app.player.model.PlayerConfig;
import app.player.model.ShareInfo;
import app.util2.MiscUtils;
import app.wrapper.TaggedWrapper;
import com.jwplayer.pub.api.PlayerState;
import event.bridge.AudioTrackEvent;
import event.bridge.CaptionsEvent;
import event.bridge.ControlsEvent;
import event.bridge.SegmentEvent;
import events.ItemEvent;
import listeners.PlayerListeners;
import playlist.PlaylistItem;
import related.PlaylistUpdateListener;
import related.RelatedFeedManager;
import app.runnables.DelayedRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextUpPresenter2 extends ModelPresenter implements PlayerListeners.CompleteListener,
        PlayerListeners.FullscreenListener, PlayerListeners.PlaylistItemListener,
        PlayerListeners.PlaylistListener, PlayerListeners.ViewableListener,
        PlaylistUpdateListener {

    /**
     * Feed visibility: false on attach and on each new playlist, true once the feed reports ready;
     * it selects feed versus playlist behaviour in playNextItem and onComplete.
     */
    public MutableLiveData<Boolean> visibleFlag;

    public RelatedFeedManager nextUpModel;
    public AdPlaybackController nextUpController;
    public PlaylistEventDispatcher playlistEvents;
    public ViewableDispatcher viewableEvents;
    public PlaybackEventHandler lifecycleEvents;
    public FullscreenDispatcher fullscreenEvents;
    public PlayerStateProvider stateProvider;

    public MutableLiveData<List<PlaylistItem>> playlistItems;
    public MutableLiveData<List<PlaylistItem>> feedItems;
    public MutableLiveData<Integer> currentIndex;
    public MutableLiveData<String> titleText, messageText;
    public MutableLiveData<Boolean> showingFlag;

    /**
     * Receives the fullscreen flag from onFullscreen, despite its name.
     */
    public MutableLiveData<Boolean> positionTime;

    /**
     * Items whose enabled state setActiveState switches together through MiscUtils.setAllEnabled.
     */
    public List itemsSnapshot;

    public NextUpPresenter2(ControlsDispatcher events) {
        super(events);
    }

    // public methods

    @Override
    public final void release() {
        // The dispatchers and model are nulled here, so onDetach, which unregisters through them,
        // must already have run.
        super.release();
        playlistEvents = null;
        viewableEvents = null;
        lifecycleEvents = null;
        fullscreenEvents = null;
        nextUpController = null;
        nextUpModel = null;
        stateProvider = null;
    }

    @Override
    public final void setActiveState(Boolean active) {
        // Without a playlist the presenter is forced inactive whatever the argument is.
        if (playlistItems.getValue() != null) {
            // A null argument counts as inactive.
            boolean value = active == null ? false : active;
            super.setActiveState(value);
            // A null override leaves the items following the active state, and a true override
            // disables them even while active. For example, active true with override true gives
            // enabled false.
            boolean enabled = autoAdvanceOverride != null ? !autoAdvanceOverride && value : value;
            MiscUtils.setAllEnabled(itemsSnapshot, enabled);

            if (value) {
                // The state is captured before pausing, so a later deactivation can tell whether
                // playback was running when the overlay opened.
                playerState = stateProvider.getState();
                nextUpController.pause();
            } else if (playerState == PlayerState.PLAYING) { // resume if the player was playing
                nextUpController.play();
            }
        } else {
            super.setActiveState(false);
            MiscUtils.setAllEnabled(itemsSnapshot, false);
        }
    }

    // component listeners

    @Override
    public final void onViewable(AudioTrackEvent event) {
        // Copies the event's enabled flag into autoAdvanceEnabled, which accompanies the
        // feed-shown and feed-click reports.
        autoAdvanceEnabled = event.enabled;
    }

    @Override
    public final void onPlaylistItemEvent(ItemEvent event) {
        titleText.setValue(((PlaylistItem) event.item).title);
    }

    @Override
    public final void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 event) {
        // The feed becomes visible even when the event carries no items. Items and the reset to
        // index 0 are applied only for a non-null list.
        List<PlaylistItem> items = event.a;
        visibleFlag.setValue(true);
        if (items != null) {
            feedItems.setValue(items);
            currentIndex.setValue(0);
        }
        // The offset copies the limit of the model's playlistItem; it is left unchanged when there
        // is none.
        if (nextUpModel.playlistItem != null)
            nextUpOffset = nextUpModel.playlistItem.getLimit();
    }

    /**
     * Tracks the new item's index and cancels a pending next-up countdown.
     */
    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        currentIndex.setValue(event.index);

        // Deactivating here resumes playback if the player was playing when the overlay was
        // activated.
        setActiveState(Boolean.FALSE);
        // cancelNextUp sets the same text again, but only when the model has a playlistItem; this
        // line covers the case where it has none.
        messageText.setValue("Next Up");
        cancelNextUp();
    }

    @Override
    public final void onPlaylistUpdated(com.airbnb.lottie.animation.content.c_2 event) {
        feedItems.setValue(event.a);
    }

    @Override
    public final void onPlaylist(CaptionsEvent event) {
        // A new playlist hides the feed and clears the title until the feed reports ready again.
        visibleFlag.setValue(false);
        titleText.setValue("");
        playlistItems.setValue(event.items);
    }

    @Override
    public final void onFullscreen(ControlsEvent event) {
        positionTime.setValue(event.enabled);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);

        // Starting from IDLE keeps setActiveState(false) from resuming playback that this
        // presenter never paused.
        playerState = PlayerState.IDLE;
        visibleFlag.setValue(false);
        showingFlag.setValue(false);

        nextUpModel.listeners.add(this);
        lifecycleEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.COMPLETE, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        viewableEvents.addListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);

        // The start index is -1 when the config has no playlist. Otherwise it is
        // config.playlistIndex, or 0 when that is null. For example, three items with a null index
        // give 0, and an empty list gives a null playlist and -1.
        int index = -1;
        MutableLiveData<List<PlaylistItem>> items = playlistItems;
        List<PlaylistItem> list = config.playlist;
        if (list != null && list.size() > 0) {
            items.setValue(list);
            Integer startIndex = config.playlistIndex;
            index = Integer.valueOf(startIndex != null ? startIndex : 0);
        } else items.setValue(null);
        currentIndex.setValue(index);

        // A fresh list per attach, so items reported in an earlier session are not sent again.
        this.shownItems = new ArrayList<>();
        titleText.setValue("");
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        nextUpModel.listeners.remove(this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, this);
        viewableEvents.removeListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, this);
        lifecycleEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.COMPLETE, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, this);

        // The list is cleared in place rather than replaced, so observers receive no new value;
        // they only see an empty list when they next read it.
        if (feedItems.getValue() != null) {
            feedItems.getValue().clear();
        }
    }

    // presenter methods

    public final void showOverlay(String mode, String ui) {
        // Activation happens only when not already active, so the stored player state is not
        // overwritten by the paused state. The active value is unboxed here and must be non-null.
        if (!(Boolean) activeState.getValue()) {
            setActiveState(true);
        }
        // The open is reported with the caller's mode, then the shown feed with the caller's ui,
        // the "overlay" placement at position 0 and the current countdown.
        nextUpModel.reportFeedOpenClose(mode, true);
        nextUpModel.reportFeedShown(ui, "overlay", 0,
                shownItems, autoAdvanceEnabled, countdownSeconds);
    }

    public final void cancelNextUp() {
        // Hides the countdown and drops any queued auto-advance run.
        showingFlag.setValue(false);
        autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);
        if (nextUpModel.playlistItem != null) {
            messageText.setValue("Next Up");
        }
    }

    public boolean autoAdvanceEnabled;

    /**
     * Remaining countdown seconds shown in the next-up message.
     */
    public int countdownSeconds;

    public Handler autoAdvanceHandler;
    public final void updateCountdownText() {
        // The template is the model playlistItem's hashtag, or "Next Up in xx" when there is no
        // item or no hashtag.
        ShareInfo info = nextUpModel.playlistItem;
        String message;
        if (info == null || (message = info.hashtag) == null) {
            message = "Next Up in xx";
        }
        // At zero or below, the "xx" placeholder stays in the text.
        if (countdownSeconds > 0) {
            String text = String.valueOf(countdownSeconds);
            // Only an "xx" preceded by whitespace and followed by whitespace or the end is
            // replaced. For example, 5 turns "Next Up in xx" into "Next Up in 5", but "Next Up in
            // xxx" is left as is.
            message = message.replaceAll("(?<=\\s)xx((?=\\s)|$)", text);
        }
        messageText.setValue(message);
    }

    public DelayedRunnable autoAdvanceRunnable;

    public final void sendFeedAutoAdvance(int lastShownIndex) {
        // From onComplete this receives a limit that is zero or less, so a limit of 0 reports ui
        // "nextup" and a negative one "overlay".
        String ui = lastShownIndex == 0
                ? "nextup" : "overlay";
        RelatedFeedManager model = nextUpModel;
        TaggedWrapper analytics = model.analytics;
        String mode = model.mode;
        List relatedItems = model.relatedItems;
        PlaylistItem currentItem = model.currentItem;
        JSONObject feedData = model.feedData;
        String feedUrl = model.feedUrl;
        String feedShownId = model.feedShownId;
        JSONObject object = new JSONObject();
        com.jwplayer.api.playlist.parser.PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
        // If a put fails, the stack trace is printed and the partly filled object is still sent
        // below.
        try {
            object.put("mode", mode);
            object.put("feedData", feedData);
            object.put("feedShownId", feedShownId);
            object.put("itemsShown", converter.toJsonArray(relatedItems));
            object.put("ui", ui);
            object.put("target", converter.toJson(currentItem));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PlayerCallbacks) analytics.target).notifyStringPair("feedAutoAdvance",
                TaggedWrapper.buildPlayPayload(feedUrl, object));
    }

    public final void playNextItem(int index) {
        // Outside the feed, the player jumps to the playlist index, the presenter deactivates and
        // a close is reported. Inside the feed, the index is played as a feed item.
        if (!visibleFlag.getValue()) {
            nextUpController.playerApi.commands.notifyIndex(index);
            setActiveState(false);
            nextUpModel.reportFeedOpenClose("play", false);
        } else playItem(index);
    }

    public final void playItemIfReady(int index) {
        List<PlaylistItem> items = feedItems.getValue();
        // Nothing happens when the feed list is null or the index is not below its size.
        if (items != null && index < items.size()) {
            if (!visibleFlag.getValue()) {
                // When the feed is hidden, discovery is shown with the related items before
                // playing.
                nextUpModel.showDiscovery(nextUpModel.relatedItems);
            }
            playItem(index);
        }
    }

    public final void playItem(int index) {
        List<PlaylistItem> items = feedItems.getValue();
        // No range check here, so the index must be valid for feedItems; playItemIfReady checks
        // the upper bound first.
        PlaylistItem playlistItem = items.get(index);
        nextUpModel.reportFeedClick("overlay", 0, shownItems,
                playlistItem, autoAdvanceEnabled);
        nextUpModel.reportFeedOpenClose("play", false);
        // The click and close are reported before playback is requested. The current countdown
        // value is passed along with the item.
        nextUpController.playItemWithAutoplay(
                index, countdownSeconds, playlistItem);
    }

    /**
     * Player state stored when the overlay was activated; a value of PLAYING makes deactivation
     * resume playback.
     */
    public PlayerState playerState;
    /**
     * Null until a completion finds a playlistItem. It is then true when the caption is "autoplay"
     * or "show", and it is set to false when there is no positive limit.
     */
    public Boolean autoAdvanceOverride;
    /**
     * Items shown in the overlay, passed along with feed reports.
     */
    public ArrayList shownItems;
    /**
     * Holds the countdown limit copied from the model's playlistItem.
     */
    public int nextUpOffset;

    @Override
    public final void onComplete() {
        // Both lists are unboxed or read without a null check, so a visible feed needs a non-null
        // playlist here.
        if (visibleFlag.getValue() && playlistItems.getValue().size() > 0) {
            int index = 0; // always 0
            currentIndex.setValue(index);
            ShareInfo appInfo = nextUpModel.playlistItem;
            if (appInfo != null) {
                String position = appInfo.caption;
                if (position == null) position = "none";
                // Caption cases: "autoplay" both counts down and shows the overlay; "none" counts
                // down, then sets the active state from pendingResume; "show" only opens the
                // overlay. Any other value only sets the active state from pendingResume.
                boolean adTag = position.equals("autoplay") || position.equals("none");
                autoAdvanceOverride = position.equals("autoplay") || position.equals("show");
                // start the countdown, or advance at once when there is none
                if (adTag && !nextUpController.pendingResume) {
                    // A positive limit starts a countdown. Otherwise the next item plays at once
                    // and the override is cleared. For example, "autoplay" with limit 0 reports ui
                    // "nextup", plays item 0 and then falls through to setActiveState.
                    if (appInfo.getLimit() > 0) {
                        nextUpOffset = appInfo.getLimit();
                        // The limit seeds both the offset and the countdown. For example, a limit
                        // of 10 shows "Next Up in 10" when the template has the placeholder.
                        nextUpOffset = countdownSeconds = nextUpOffset;
                        showingFlag.setValue(true);
                        updateCountdownText();
                        // A run still queued from an earlier completion is removed before the
                        // runnable is called directly, so two countdowns do not run side by side.
                        autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);
                        autoAdvanceRunnable.run();
                    } else {
                        autoAdvanceOverride = false;
                        sendFeedAutoAdvance(appInfo.getLimit());
                        playNextItem(0);
                    }
                }

                if (autoAdvanceOverride) {
                    showOverlay("complete", "complete");
                    return;
                }
                // The override is false on this path, so the active state equals pendingResume.
                boolean defineActive = autoAdvanceOverride || nextUpController.pendingResume;
                setActiveState(defineActive);
                return;
            }
        } else if (!visibleFlag.getValue() && playlistItems.getValue().size() > 1) {
            // With the feed hidden and more than one playlist item, loaded is true unless the
            // current item is the last. For example, with 3 items, index 1 gives true and index 2
            // gives false.
            nextUpController.loaded = currentIndex.getValue() != playlistItems.getValue().size() - 1;
        }
    }

}

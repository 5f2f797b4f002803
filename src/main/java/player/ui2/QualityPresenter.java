/*
 * Presents the quality levels of a UI group. The level list comes from levels events, and the
 * selected level is kept across a new list by matching label, resolution, bitrate and then group.
 * The label text reads "Auto" or a level's label, and the control is visible only when more than
 * one level exists. onAttach registers four listeners and onDetach removes them and clears the
 * lists; a new playlist item empties the levels until the next levels event.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.events.AdPlaybackController;
import app.events2.ControlsDispatcher;
import app.events2.LevelsDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import event.bridge.CaptionsListEvent;
import event.bridge.LevelIndexEvent;
import event.bridge.SegmentEvent;
import event.bridge.VisualQualityChangeEvent;
import listeners.PlayerListeners;
import player.ui.AdPauseController;
import player.ui.UiGroupProvider;
import quality.QualityLevel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityPresenter extends UiGroupPresenter implements PlayerListeners.LevelsListener,
        PlayerListeners.LevelsChangedListener, PlayerListeners.PlaylistItemListener,
        PlayerListeners.VisualQualityListener, UiGroupProvider {

    @Override
    public final void release() {
        super.release();
        // The dispatchers are nulled, so onDetach must run before release.
        levelEvents = null;
        playlistEvents = null;
    }

    /**
     * Matches a resolution token such as "720p" anywhere in a label.
     */
    public static final Pattern RESOLUTION_PATTERN =
            Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);

    /**
     * Matches a bitrate token such as "800kbps" or "800 kbps".
     */
    public static final Pattern BITRATE_PATTERN =
            Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);

    public MutableLiveData<String> labelText;

    // controller & dispatchers
    public AdPlaybackController qualityController;

    public LevelsDispatcher levelEvents;
    public PlaylistEventDispatcher playlistEvents;

    public QualityPresenter(ControlsDispatcher events, UiGroup group, AdPauseController controller) {
        super(events, group, controller);
    }

    public final boolean hasMultipleLevels() {
        List<QualityLevel> items = (List<QualityLevel>) levels.getValue();
        // False for a null list or a single level, which keeps the control hidden.
        return items != null && items.size() > 1;
    }

    // model listeners

    @Override
    public final void onLevelsChanged(LevelIndexEvent levelsEvent) {
        List<QualityLevel> levels = (List<QualityLevel>) this.levels.getValue();
        int index = levelsEvent.index;

        // ignore out-of-range indexes
        if (levels != null && index >= 0 && index < levels.size()) {
            // An out-of-range index keeps the previous selection, but visibility is still
            // recomputed below.
            QualityLevel item = levels.get(index);
            selectedLevel.setValue(item);
        }

        visibleFlag.setValue(hasMultipleLevels());
    }

    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        // Levels are dropped on each new item and the control hides until the next levels event.
        levels.setValue(null);
        visibleFlag.setValue(false);
    }

    @Override public final MutableLiveData<Boolean> getLiveData() {
        return visibleFlag;
    }

    @Override
    public final void onLevels(CaptionsListEvent captionsEvent) {
        List<QualityLevel> items = captionsEvent.items;
        int index = captionsEvent.index;

        // The previous selection is carried into the new list; with no selection, the event's
        // index is used directly.
        if (selectedLevel.getValue() != null) {
            QualityLevel current = (QualityLevel) selectedLevel.getValue();
            boolean matched = false;
            // The first item wins if it has the same label, the same resolution token, or the same
            // bitrate token, compared ignoring case. For example, a current "720p HD" against new
            // items "1080p" and "720p" matches the second.
            for (QualityLevel cur : items) {
                if (!cur.getLabel().equals(current.getLabel())) {
                    String newRes = "", curRes = "";
                    Matcher matcher = RESOLUTION_PATTERN.matcher(cur.getLabel());
                    if (matcher.find()) {
                        newRes = matcher.group(1);
                    }
                    matcher = RESOLUTION_PATTERN.matcher(current.getLabel());
                    if (matcher.find()) {
                        curRes = matcher.group(1);
                    }
                    // Bitrate is compared only when either label lacks a resolution token or the
                    // two tokens differ.
                    if (newRes.isEmpty() || curRes.isEmpty() || !newRes.equalsIgnoreCase(curRes)) {
                        String newBitrate = "", curBitrate = "";
                        matcher = BITRATE_PATTERN.matcher(cur.getLabel());
                        if (matcher.find()) {
                            newBitrate = matcher.group(1);
                        }
                        matcher = BITRATE_PATTERN.matcher(current.getLabel());
                        if (matcher.find()) {
                            curBitrate = matcher.group(1);
                        }
                        // No usable bitrate match either, so this item is rejected.
                        if (newBitrate.isEmpty() || curBitrate.isEmpty() || !newBitrate.equalsIgnoreCase(curBitrate)) {
                            continue;
                        }
                    }
                }
                // The player is told to switch only when the matched level has a different
                // levelIndex.
                if (current.levelIndex != cur.levelIndex) {
                    qualityController.playerApi.commands
                            .notifyCount(cur.levelIndex);
                }
                // The level's levelIndex replaces the event index and is used below as a position
                // in items.
                index = cur.levelIndex;
                matched = true;
                break;
            }

            // no label match: fall back to a level of the same group
            if (!matched) {
                for (QualityLevel cur : items) {
                    // The first level sharing the current groupId is taken. If none does, the
                    // event's index stays.
                    if (cur.groupId == current.groupId) {
                        if (current.levelIndex != cur.levelIndex) {
                            qualityController.playerApi.commands
                                    .notifyCount(cur.levelIndex);
                        }
                        index = cur.levelIndex;
                        break;
                    }
                }
            }
        }

        // An index outside the new list leaves the selection unchanged.
        if (index >= 0 && index < items.size()) {
            selectedLevel.setValue(items.get(index));
        }

        // The list is published after the selection, so observers of levels already see the
        // matching selectedLevel.
        levels.setValue(items); // no filtering applied here

        visibleFlag.setValue(hasMultipleLevels());
    }

    @Override
    public final void onVisualQuality(VisualQualityChangeEvent visualQuality) {
        QualityLevel level = visualQuality.quality;
        // Only AUTO and INITIAL reasons count as automatic.
        boolean auto = visualQuality.reason == VisualQualityEvent.Reason.AUTO
                || visualQuality.reason == VisualQualityEvent.Reason.INITIAL;

        String label;
        // In auto mode with an automatic reason, the label is "Auto - " plus the level's label,
        // such as "Auto - 720p". Outside auto mode it is the level's label alone. In auto mode
        // with any other reason it is just "Auto".
        if (visualQuality.mode == VisualQualityEvent.Mode.AUTO && auto)
            label = "Auto - " + level.getLabel();
        else if (visualQuality.mode != VisualQualityEvent.Mode.AUTO) label = level.getLabel();
        else label = "Auto";

        labelText.setValue(label);
        visibleFlag.setValue(hasMultipleLevels());
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);

        levelEvents.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS, this);
        levelEvents.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS_CHANGED, this);
        levelEvents.addListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.VISUAL_QUALITY, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);

        // The control starts hidden and inactive with the "Auto" label until levels arrive.
        labelText.setValue("Auto");
        visibleFlag.setValue(false);
        setActiveState(false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        levelEvents.removeListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS, this);
        levelEvents.removeListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.LEVELS_CHANGED, this);
        levelEvents.removeListener(com.longtailvideo.jwplayer.core.events.LevelsEvent.VISUAL_QUALITY, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        // Clearing both values means the next attach starts without a stale selection to carry
        // into a new list.
        levels.setValue(null);
        selectedLevel.setValue(null);
    }
}

/*
 * Drives the audio-track menu state from player events. An audio-tracks list fills levels, sets
 * whether there is more than one track, and preselects a track flagged both default and
 * auto-selected. A track change selects the entry at the event's index, and a new playlist item
 * clears all three values. hasAlternatives is the LiveData exposed through getLiveData. Listeners
 * are registered in onAttach and removed in onDetach, so events arrive only between those calls;
 * release then drops the dispatcher references.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

import java.util.Iterator;
import java.util.List;

import event.bridge.IndexEvent;
import event.bridge.PlaylistChangeEvent;
import event.bridge.SegmentEvent;

import app.events2.AudioTrackDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.PlaylistEventDispatcher;

import app.events.AdPlaybackController;

import audio.AudioTrack;

import listeners.PlayerListeners;

import player.ui.UiGroupProvider;

import player.ui.AdPauseController;

import app.player.model.PlayerConfig;

public final class AudioTracksPresenter extends UiGroupPresenter implements PlayerListeners.AudioTracksListener, PlayerListeners.AudioTrackChangedListener, PlayerListeners.PlaylistItemListener, UiGroupProvider {
   /**
    * True only while levels holds more than one track. It is reset to false on attach and on each
    * new playlist item, and is also false after a track change whose index does not resolve to a
    * track.
    */
   public MutableLiveData hasAlternatives;
   public PlaylistEventDispatcher playlistEvents;
   public AudioTrackDispatcher audioEvents;
   public AdPlaybackController trackModel;

   public AudioTracksPresenter(ControlsDispatcher dispatcher, UiGroup group, AdPauseController controller) {
      super(dispatcher, group, controller);
   }

   @Override
   public final void onAudioTracks(PlaylistChangeEvent event) {
      // levels is set first because the size check below reads it back through levels.getValue().
      this.levels.setValue(event.items);
      boolean hasMultiple = false;
      // A null or single-entry list gives false, since one track offers no choice. For example,
      // two tracks give true.
      if (this.levels.getValue() != null && ((List)this.levels.getValue()).size() > 1) {
         hasMultiple = true;
      }

      this.hasAlternatives.setValue(hasMultiple);
      List tracks = event.items;
      // If no track carries both flags, selectedLevel is left unchanged rather than cleared.
      if (!tracks.isEmpty()) {
         Iterator iterator = tracks.iterator();
         // select the first track flagged both as default and as auto-selected
         while(iterator.hasNext()) {
            AudioTrack track = (AudioTrack)iterator.next();
            if (track.defaultTrack && track.autoSelect) {
               this.selectedLevel.setValue(track);
               // Returning stops at the first match, so later tracks with the same flags are never
               // chosen.
               return;
            }
         }
      }

   }

   @Override
   public final MutableLiveData getLiveData() {
      return this.hasAlternatives;
   }

   @Override
   public final void onPlaylistItem(SegmentEvent event) {
      // A new item invalidates the previous track list, so nothing from it stays listed or
      // selected until a new audio-tracks event arrives.
      this.levels.setValue((Object)null);
      this.selectedLevel.setValue((Object)null);
      this.hasAlternatives.setValue(Boolean.FALSE);
   }

   @Override
   public final void onAudioTrackChanged(IndexEvent event) {
      int index = event.index;
      List tracks = (List)this.levels.getValue();
      AudioTrack track;
      // A null list, a negative index, or an index at or past the size yields no track. For
      // example, with three tracks, index 2 selects the third and index 3 yields null.
      if (tracks != null && index < tracks.size() && index >= 0) {
         track = (AudioTrack)tracks.get(index);
      } else {
         track = null;
      }

      MutableLiveData availability = this.hasAlternatives;
      boolean noAlternatives = false;
      boolean hasMultiple = noAlternatives;
      // hasAlternatives becomes true only when the index resolved to a track and the list has more
      // than one entry; an unresolved index forces it to false.
      if (track != null) {
         hasMultiple = noAlternatives;
         if (this.levels.getValue() != null) {
            int size = ((List)this.levels.getValue()).size();
            hasMultiple = noAlternatives;
            if (size > 1) {
               hasMultiple = true;
            }
         }
      }

      availability.setValue(hasMultiple);
      // On an unresolved index the previous selection is kept, even though hasAlternatives was
      // just set to false.
      if (track != null) {
         this.selectedLevel.setValue(track);
      }

   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.audioEvents.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACKS, this);
      this.audioEvents.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACK_CHANGED, this);
      this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
      // Starts hidden and inactive until a tracks list says otherwise.
      this.hasAlternatives.setValue(Boolean.FALSE);
      this.setActiveState(Boolean.FALSE);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.audioEvents.removeListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACK_CHANGED, this);
      this.audioEvents.removeListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACKS, this);
      this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
   }

   @Override
   public final void release() {
      super.release();
      // Nulled after super.release so that any onDetach it triggers can still reach the
      // dispatchers.
      this.playlistEvents = null;
      this.audioEvents = null;
      this.trackModel = null;
   }
}

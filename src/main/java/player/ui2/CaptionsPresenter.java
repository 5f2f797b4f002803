/*
 * Keeps the captions menu state in step with player events. A captions list is filtered to
 * CAPTIONS-type tracks and stored in levels. visibleFlag is set true only for more than one such
 * track, and selectedLevel is set from the event's index. A captions-changed event moves the
 * selection, and a new playlist item clears everything. visibleFlag is what getLiveData exposes.
 * Listeners live from onAttach to onDetach, and onDetach also clears the list and the selection.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import event.bridge.CaptionIndexEvent;
import event.bridge.SegmentEvent;
import event.bridge.ThumbnailsEvent;

import app.events2.CaptionsDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.PlaylistEventDispatcher;

import app.events.AdPlaybackController;

import captions.CaptionTrack;

import listeners.PlayerListeners;

import player.ui.UiGroupProvider;

import player.ui.AdPauseController;

import app.player.model.PlayerConfig;

public final class CaptionsPresenter extends UiGroupPresenter implements PlayerListeners.CaptionsChangedListener, PlayerListeners.CaptionsListListener, PlayerListeners.PlaylistItemListener, UiGroupProvider {
   public CaptionsDispatcher captionEvents;
   public AdPlaybackController captionsModel;
   public PlaylistEventDispatcher playlistEvents;

   public CaptionsPresenter(ControlsDispatcher dispatcher, UiGroup group, AdPauseController controller) {
      super(dispatcher, group, controller);
   }

   @Override
   public final void onCaptionsChanged(CaptionIndexEvent event) {
      int index = event.index;
      List captions = (List)this.levels.getValue();
      // A null list or an out-of-range index leaves the selection unchanged. For example, index 1
      // with two captions selects the second.
      if (captions != null && index >= 0 && index < captions.size()) {
         this.selectedLevel.setValue(((List)this.levels.getValue()).get(index));
      }

   }

   @Override
   public final void onCaptionsList(ThumbnailsEvent event) {
      // A new list is built on every event, so levels never holds the event's own list.
      ArrayList captions = new ArrayList();
      Iterator iterator = event.items.iterator();

      // only tracks of type CAPTIONS are offered
      while(iterator.hasNext()) {
         CaptionTrack caption = (CaptionTrack)iterator.next();
         if (caption.getCaptionType() == CaptionType.CAPTIONS) {
            captions.add(caption);
         }
      }

      this.levels.setValue(captions);
      // The count is taken after filtering. For example, one caption track gives false and two
      // give true.
      this.visibleFlag.setValue(captions.size() > 1);
      // event.index is checked against the filtered list. When it is out of range or the list is
      // empty, the selection is cleared instead of kept.
      if (captions.size() > 0 && event.index >= 0 && event.index < captions.size()) {
         this.selectedLevel.setValue(captions.get(event.index));
      } else {
         this.selectedLevel.setValue((Object)null);
      }
   }

   @Override
   public final MutableLiveData getLiveData() {
      return this.visibleFlag;
   }

   @Override
   public final void onPlaylistItem(SegmentEvent event) {
      this.levels.setValue((Object)null);
      this.selectedLevel.setValue((Object)null);
      this.visibleFlag.setValue(Boolean.FALSE);
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.captionEvents.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
      this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
      // Starts hidden and inactive until a captions list arrives.
      this.visibleFlag.setValue(Boolean.FALSE);
      this.setActiveState(Boolean.FALSE);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
      this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
      // Detaching also drops the list and the selection, so a later attach starts empty.
      this.levels.setValue((Object)null);
      this.selectedLevel.setValue((Object)null);
   }

   @Override
   public final void release() {
      super.release();
      this.playlistEvents = null;
      // Nulled after super.release so that any onDetach it triggers can still remove the
      // listeners.
      this.captionEvents = null;
   }
}

package player.ui2;

import androidx.lifecycle.n0_2;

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

import captions.Caption;

import listeners.EventListeners;

import menus.CaptionsMenu;

import player.ui.AdPauseController;

import app.player.model.PlayerConfig;

/**
 * Offers only CAPTIONS-type tracks. visibleFlag is its getLiveData value.
 */
public final class CaptionsPresenter extends UiGroupPresenter implements EventListeners.OnCaptionsChangedListener, EventListeners.OnCaptionsListListener, EventListeners.OnPlaylistItemListener, CaptionsMenu {
   public CaptionsDispatcher captionEvents;
   public AdPlaybackController captionsModel;
   public PlaylistEventDispatcher playlistEvents;

   public CaptionsPresenter(ControlsDispatcher dispatcher, UiGroup group, AdPauseController controller) {
      super(dispatcher, group, controller);
   }

   @Override
   public final void onCaptionsChanged(CaptionIndexEvent event) {
      int index = event.index;
      List captions = (List)this.levels.f();
      // Unlike onCaptionsList, an out-of-range index here keeps the current selection.
      if (captions != null && index >= 0 && index < captions.size()) {
         this.selectedLevel.p(((List)this.levels.f()).get(index));
      }

   }

   @Override
   public final void onCaptionsList(ThumbnailsEvent event) {
      ArrayList captions = new ArrayList();
      Iterator iterator = event.items.iterator();

      // only tracks of type CAPTIONS are offered
      while(iterator.hasNext()) {
         Caption caption = (Caption)iterator.next();
         if (caption.getCaptionType() == CaptionType.CAPTIONS) {
            captions.add(caption);
         }
      }

      this.levels.p(captions);
      // Visible only with two or more captions, so a single track shows no menu.
      this.visibleFlag.p(captions.size() > 1);
      // event.index is checked against the filtered list, not event.items. Example: three items
      // with one non-caption track give two captions, so index 2 clears the selection.
      if (captions.size() > 0 && event.index >= 0 && event.index < captions.size()) {
         this.selectedLevel.p(captions.get(event.index));
      } else {
         this.selectedLevel.p((Object)null);
      }
   }

   @Override
   public final n0_2 getLiveData() {
      return this.visibleFlag;
   }

   @Override
   public final void onPlaylistItem(SegmentEvent event) {
      // Cleared on each new playlist item until that item's caption list arrives.
      this.levels.p((Object)null);
      this.selectedLevel.p((Object)null);
      this.visibleFlag.p(Boolean.FALSE);
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.captionEvents.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
      this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
      this.visibleFlag.p(Boolean.FALSE);
      this.setActiveState(Boolean.FALSE);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
      this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, this);
      // Detaching also drops the list and the selection, so a later attach starts empty.
      this.levels.p((Object)null);
      this.selectedLevel.p((Object)null);
   }

   @Override
   public final void release() {
      super.release();
      this.playlistEvents = null;
      this.captionEvents = null;
   }
}

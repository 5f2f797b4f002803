/*
 * Tracks cast-device availability and connection state for the controls, and coordinates local
 * playback with the cast menu. The constructor builds the cast callbacks and a remote-playback
 * route filter only when the optional cast module is present, then registers the session listener
 * and replays an already-connected session. CastSessionListener and CastStatusCallback write
 * deviceName, castState and remoteClient on this presenter. setActiveState opens or closes the
 * menu, starting or stopping route discovery and pausing local playback while the menu is open.
 * isCastAvailable guards every router and session-manager call.
 */
package player.ui2;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.PlayerState;

import java.util.ArrayList;
import java.util.List;

import event.bridge.PlayerStateChangeEvent;

import app.events2.ControlsDispatcher;
import app.events2.PlaybackEventHandler;

import app.events.AdPlaybackController;
import app.events.PlayerStateProvider;
import app.events.PlayerStateTracker;

import app.player.model.PlayerConfig;

import app.util2.MiscUtils;

import listeners.PlayerListeners;

import menus.CastMenu;

import player.ui.AdPauseController;

public final class CastPresenter extends ModelPresenter implements PlayerListeners.IdleListener, PlayerListeners.PlayListener, CastMenu {
   public AdPauseController castModel;
   /**
    * Items enabled and disabled together with the menu; cleared and dropped on release.
    */
   public List castItems;
   /**
    * Set to PLAYING only when opening the menu paused local playback. Closing the menu resumes
    * play only in that case, then resets it to null.
    */
   public PlayerState lastPlayerState;
   public PlayerStateProvider playerState;
   public SessionManager sessionManager;
   public AdPlaybackController playerModel;
   /**
    * Client of the current cast session, set by CastSessionListener and read by CastStatusCallback
    * on each status update.
    */
   public RemoteMediaClient remoteClient;
   public PlaybackEventHandler playlistEvents;
   public final Refreshable refresher;
   public CastSessionListener sessionListener;
   public MediaRouter mediaRouter;
   public MediaRouteSelector routeSelectorFilter;
   /**
    * Set true on a play event; on idle it is set true only while castState is CONNECTED.
    */
   public final MutableLiveData castAvailable;
   public androidx.mediarouter.app.t_2 routeSelector;
   /**
    * Cast-capable routes found by refreshDevices; null until the first refresh.
    */
   public final MutableLiveData devices;
   public final MutableLiveData deviceName;
   /**
    * Connection state, written only by the session listener and the status callback.
    */
   public final MutableLiveData castState;
   public CastStatusCallback statusCallback;

   public CastPresenter(ControlsDispatcher dispatcher, AdPlaybackController playerModel, PlayerStateTracker playerState, ArrayList castItems, AdPauseController castModel, MediaRouter mediaRouter, SessionManager sessionManager, PlaybackEventHandler playlistEvents, ControlsPresenter refresher) {
      super(dispatcher);
      this.playerModel = playerModel;
      this.playerState = playerState;
      this.castItems = castItems;
      this.castModel = castModel;
      this.mediaRouter = mediaRouter;
      this.sessionManager = sessionManager;
      this.playlistEvents = playlistEvents;
      this.refresher = refresher;
      com.longtailvideo.jwplayer.utils.OptionalModule chromecast = com.longtailvideo.jwplayer.utils.OptionalModule.CHROMECAST;
      // Without the cast module, statusCallback, sessionListener, routeSelector and
      // routeSelectorFilter all stay null.
      if (chromecast.isAvailable()) {
         this.statusCallback = new CastStatusCallback(this);
         this.sessionListener = new CastSessionListener(this);
         this.routeSelector = new androidx.mediarouter.app.t_2(this, 3);
         ArrayList<String> categories = new ArrayList<>();
         if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            categories.add("android.media.intent.category.REMOTE_PLAYBACK");
         }

         // The selector is built from a bundle whose controlCategories key holds only the
         // remote-playback category, so discovery matches remote-playback routes.
         Bundle bundle = new Bundle();
         bundle.putStringArrayList("controlCategories", categories);
         MediaRouteSelector filter = MediaRouteSelector.fromBundle(bundle);
         this.routeSelectorFilter = filter;
      }

      this.castAvailable = new MutableLiveData();
      this.devices = new MutableLiveData();
      this.deviceName = new MutableLiveData();
      this.castState = new MutableLiveData();
      this.devices.setValue((Object)null);
      this.deviceName.setValue((Object)null);
      // Registration needs both the router and the session manager and the cast module.
      if (this.isCastAvailable()) {
         if (chromecast.isAvailable()) {
            this.sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
            // A session already connected before this presenter existed gets the same handling as
            // a freshly started one, so deviceName and remoteClient are filled in at once.
            Session session = this.sessionManager.getCurrentCastSession();
            if (session != null && session.isConnected()) {
               this.sessionListener.onSessionStarted(session, session.getSessionId());
            }
         }
      }

   }

   /**
    * Rebuilds the device list from the router's current routes. Without a router or session
    * manager, devices keeps its previous value.
    */
   public static void refreshDevices(CastPresenter presenter) {
      if (presenter.isCastAvailable()) {
         List routes = presenter.mediaRouter.getRoutes();
         ArrayList castRoutes = new ArrayList();
         // keep each route backed by a cast device once
         for (MediaRouter.RouteInfo route : (List<MediaRouter.RouteInfo>)routes) {
            if (CastDevice.getFromBundle(route.getExtras()) != null && !castRoutes.contains(route)) {
               castRoutes.add(route);
            }
         }

         presenter.devices.setValue(castRoutes);
      }

   }

   @Override
   public final void refreshDevices() {
      refreshDevices(this);
   }

   public final boolean isConnected() {
      return this.castState.getValue() == com.jwplayer.ui.b.a_2.CONNECTED;
   }

   /**
    * Both the router and the session manager must be non-null. release nulls both, so this returns
    * false afterwards.
    */
   public final boolean isCastAvailable() {
      MediaRouter router = this.mediaRouter;
      boolean available;
      if (router != null && this.sessionManager != null) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final void onPlay(PlayerStateChangeEvent event) {
      if (this.isCastAvailable()) {
         this.castAvailable.setValue(true);
      }

   }

   @Override
   public final void onIdle() {
      if (this.isCastAvailable()) {
         // On idle, castAvailable stays true only while a device is connected.
         com.jwplayer.ui.b.a_2 state = (com.jwplayer.ui.b.a_2)this.castState.getValue();
         this.castAvailable.setValue(state == com.jwplayer.ui.b.a_2.CONNECTED);
      }

   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
      this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.IDLE, this);
      this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
   }

   @Override
   public final void release() {
      super.release();
      this.playerModel = null;
      this.playerState = null;
      this.playlistEvents = null;
      this.castModel = null;
      // castItems is cleared before being dropped, so any other holder of the same list sees it
      // empty.
      this.castItems.clear();
      this.castItems = null;
      // The route callback and the session listener are removed only while both services still
      // exist; both are nulled straight after.
      if (this.isCastAvailable()) {
         this.mediaRouter.removeCallback(this.routeSelector);
         this.sessionManager.removeSessionManagerListener(this.sessionListener, CastSession.class);
         this.remoteClient = null;
      }

      this.mediaRouter = null;
      this.sessionManager = null;
      this.routeSelectorFilter = null;
      this.routeSelector = null;
      this.statusCallback = null;
      this.sessionListener = null;
   }

   @Override
   public final void setActiveState(Boolean active) {
      if (this.isCastAvailable()) {
         boolean enabled;
         // A null request counts as closing the menu.
         if (active != null) {
            enabled = active;
         } else {
            enabled = false;
         }

         // Opening adds the route callback with the remote-playback filter; closing removes it.
         if (enabled) {
            if (this.isCastAvailable()) {
               this.mediaRouter.addCallback(this.routeSelectorFilter, this.routeSelector, 1);
            }
         } else {
            this.mediaRouter.removeCallback(this.routeSelector);
         }

         super.setActiveState(enabled);
         MiscUtils.setAllEnabled(this.castItems, enabled);
         active = enabled;
         com.jwplayer.ui.b.a_2 state = (com.jwplayer.ui.b.a_2)this.castState.getValue();
         // Opening while local playback is PLAYING and no device is CONNECTED pauses playback and
         // records it. For example, opening while playing and not connected sets lastPlayerState
         // to PLAYING and calls pause(); a later close sees PLAYING and calls play().
         if (active && this.playerState.getState() == PlayerState.PLAYING && state != com.jwplayer.ui.b.a_2.CONNECTED) {
            this.lastPlayerState = this.playerState.getState();
            this.playerModel.pause();
         }

         // Closing without a recorded pause leaves playback alone.
         if (!active && this.lastPlayerState == PlayerState.PLAYING) {
            this.lastPlayerState = null;
            this.playerModel.play();
         }

         this.castModel.setControlsHovered(enabled);
      } else {
         // Without cast support the menu is forced closed whatever was requested, and its items
         // are disabled.
         super.setActiveState(Boolean.FALSE);
         MiscUtils.setAllEnabled(this.castItems, false);
         this.castModel.setControlsHovered(false);
      }

   }
}

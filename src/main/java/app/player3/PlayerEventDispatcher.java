/*
 * Subscribes to a SimpleExoPlayer as event listener, metadata output, text output and video
 * listener, and fans each callback out to copy-on-write listener lists. Error, state, track,
 * first-frame and video-size events go to PlayerEventListeners; cues, playback parameters and
 * timeline changes go to their own lists, and video size also reaches a separate video list.
 * Metadata goes to a single sink, and analytics listeners are handed straight to the player.
 * Subscription happens in the constructor, so listeners added afterwards miss only the events
 * already delivered.
 */
package app.player3;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import playback.CuesListener;
import playback.MetadataListener;
import playback.PlaybackParametersListener;
import playback.PlayerEventListener;
import playback.TimelineListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerEventDispatcher implements Player.EventListener, MetadataOutput, TextOutput, VideoListener, PlayerListenerRegistry {
   public final SimpleExoPlayer player;
   /**
    * Despite its name, this list holds the PlayerEventListeners for errors, state, track changes,
    * first frame and video size.
    */
   public final CopyOnWriteArrayList cuesListeners;
   public final CopyOnWriteArrayList playbackParamListeners;
   /**
    * Holds the CuesListeners that onCues feeds.
    */
   public final CopyOnWriteArrayList textListeners;
   public final CopyOnWriteArrayList timelineListeners;
   /**
    * These receive only video size, after the PlayerEventListeners have been told.
    */
   public final CopyOnWriteArrayList videoListeners = new CopyOnWriteArrayList();
   /**
    * A single metadata receiver: setMetadataListener replaces it, and while it is null metadata is
    * dropped.
    */
   public MetadataListener analyticsSink;

   public PlayerEventDispatcher(SimpleExoPlayer player, AnalyticsPlayerListener eventListener) {
      this.player = player;
      this.cuesListeners = new CopyOnWriteArrayList();
      this.playbackParamListeners = new CopyOnWriteArrayList();
      this.textListeners = new CopyOnWriteArrayList();
      this.timelineListeners = new CopyOnWriteArrayList();
      player.addMetadataOutput((MetadataOutput)this);
      player.addTextOutput((TextOutput)this);
      player.addListener((Player.EventListener)this);
      player.addVideoListener((VideoListener)this);
      // The analytics listener is added straight to the player, not to these lists, so its events
      // do not depend on this dispatcher's forwarding.
      player.addListener((Player.EventListener)eventListener);
   }
   @Override
   public void addCuesListener(CuesListener listener) {
      this.textListeners.add(listener);
   }
   @Override
   public void removeCuesListener(CuesListener listener) {
      this.textListeners.remove(listener);
   }
   /**
    * Adds the listener to the player; detachAnalyticsListener removes it.
    */
   @Override
   public void addAnalyticsListener(AnalyticsListener playerListener) {
      // No reference is kept here; only the player holds the listener.
      this.player.addAnalyticsListener(playerListener);
   }
   @Override
   public void addPlayerEventListener(PlayerEventListener listener) {
      this.cuesListeners.add(listener);
   }
   @Override
   public void removePlayerEventListener(PlayerEventListener listener) {
      this.cuesListeners.remove(listener);
   }
   @Override
   public void detachAnalyticsListener(AnalyticsListener listener) {
      this.player.removeAnalyticsListener(listener);
   }

   @Override
   public void setMetadataListener(playback.MetadataListener listener) {
      this.analyticsSink = listener;
   }
   @Override
   public void addPlaybackParamsListener(PlaybackParametersListener listener) {
      this.playbackParamListeners.add(listener);
   }
   @Override
   public void addTimelineListener(TimelineListener listener) {
      this.timelineListeners.add(listener);
   }
   @Override
   public void removePlaybackParamsListener(PlaybackParametersListener listener) {
      this.playbackParamListeners.remove(listener);
   }
   @Override
   public void removeTimelineListener(TimelineListener listener) {
      this.timelineListeners.remove(listener);
   }
   @Override
   public void addVideoListener(listeners.CuesListener listener) {
      this.videoListeners.add(listener);
   }
   @Override
   public void removeVideoListener(listeners.CuesListener listener) {
      this.videoListeners.remove(listener);
   }

   /**
    * Each loop walks a snapshot of the list, so a listener may remove itself during dispatch
    * without disturbing the rest.
    */
   public void onCues(List cueGroup) {
      Iterator iterator = this.textListeners.iterator();
      while(iterator.hasNext()) {
         CuesListener listener = (CuesListener)iterator.next();
         listener.onCues(cueGroup);
      }
   }
   public void onLoadingChanged(boolean isLoading) {
   }
   public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      Iterator iterator = this.playbackParamListeners.iterator();
      while(iterator.hasNext()) {
         PlaybackParametersListener listener = (PlaybackParametersListener)iterator.next();
         listener.onPlaybackParametersChanged(playbackParameters);
      }
   }
   /**
    * Playback errors reach each PlayerEventListener through onError.
    */
   public void onPlayerError(ExoPlaybackException error) {
      Iterator iterator = this.cuesListeners.iterator();
      while(iterator.hasNext()) {
         PlayerEventListener listener = (PlayerEventListener)iterator.next();
         listener.onError(error);
      }

   }
   /**
    * The arguments are swapped into (playbackState, playWhenReady) for PlayerEventListener.
    */
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      Iterator iterator = this.cuesListeners.iterator();
      while(iterator.hasNext()) {
         PlayerEventListener listener = (PlayerEventListener)iterator.next();
         listener.onPlayerStateChanged(playbackState, playWhenReady);
      }
   }
   /**
    * Position, repeat, shuffle, seek and loading events are not forwarded anywhere.
    */
   public void onPositionDiscontinuity(int reason) {
   }
   public void onRepeatModeChanged(int repeatMode) {
   }
   public void onSeekProcessed() {
   }
   public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }
   /**
    * The reason is dropped; timeline listeners get only the timeline and manifest.
    */
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
      Iterator iterator = this.timelineListeners.iterator();
      while(iterator.hasNext()) {
         TimelineListener listener = (TimelineListener)iterator.next();
         listener.onTimelineChanged(timeline, manifest);
      }

   }
   /**
    * Track groups and selections are not passed on; listeners receive only the notification.
    */
   public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      Iterator iterator = this.cuesListeners.iterator();
      while(iterator.hasNext()) {
         ((PlayerEventListener)iterator.next()).onTracksChanged();
      }
   }
   public void onMetadata(Metadata metadata) {
      if (this.analyticsSink != null) {
         this.analyticsSink.onMetadata(metadata);
      }

   }

   public void onRenderedFirstFrame() {
      Iterator iterator = this.cuesListeners.iterator();
      while(iterator.hasNext()) {
         PlayerEventListener listener = (PlayerEventListener)iterator.next();
         listener.onRenderedFirstFrame();
      }
   }
   /**
    * Reordered to (width, ratio, height, rotation). PlayerEventListeners hear it first, then the
    * video listeners.
    */
   public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
      Iterator iterator = this.cuesListeners.iterator();
      while(iterator.hasNext()) {
         PlayerEventListener listener = (PlayerEventListener)iterator.next();
         listener.onVideoSizeChanged(width, pixelWidthHeightRatio, height, unappliedRotationDegrees);
      }
      for (Object videoListener : this.videoListeners) {
         ((listeners.CuesListener)videoListener).onVideoSizeChanged(width, pixelWidthHeightRatio, height, unappliedRotationDegrees);
      }
   }
}

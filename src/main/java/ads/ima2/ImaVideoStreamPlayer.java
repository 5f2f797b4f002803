/*
 * Acts as the IMA VideoStreamPlayer for DAI on top of the app's player. It reports content
 * progress, gated by a playing flag that PLAY sets and a new playlist item clears. loadUrl guesses
 * the stream's MIME type from the URL, records the stream type and passes the URL back to the
 * page's JavaScript through the bridge held in pendingRequest. ID3 TXXX frames and emsg messages
 * from the player are passed to every registered IMA callback as user text. Ad break and ad period
 * boundaries, and seeks, each notify the same listener method.
 */
package ads.ima2;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.longtailvideo.jwplayer.core.providers.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ads.plugin.AdsPlugin;
import app.events.PlaybackCommands;
import app.player3.MediaPlayerController;
import app.player3.PlaybackControls;
import app.util2.MiscUtils;
import app.wrapper.TaggedWrapper;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.SegmentEvent;
import listeners.PlayerListeners;
import playback.PlayerSessionListener;

public final class ImaVideoStreamPlayer implements VideoStreamPlayer, MetadataOutput, AdsPlugin.AdBreakListener, PlayerListeners.PlayListener, PlayerListeners.PlaylistItemListener, PlayerSessionListener {
    public MediaPlayerController playbackController;
    public PlaybackControls positionSource;

    /**
     * Set elsewhere; when it is non-null, its target must be an ImaDaiJsBridge because loadUrl
     * casts it. It is consumed by a single loadUrl call.
     */
    public TaggedWrapper pendingRequest;
    public final PlaybackCommands playbackCommands;
    /**
     * The list is supplied by the caller and mutated in place by addCallback and removeCallback.
     */
    public final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    public boolean playing = false;
    /**
     * Set in loadUrl from the inferred MIME type; getContentProgress treats 2 as the
     * window-relative case.
     */
    public int streamType = 3;
    /**
     * A scratch Period that is reused on every progress query instead of allocating a new one.
     */
    public final Timeline.Period period = new Timeline.Period();

    /**
     * The constructor registers this object with the ads plugin, for PLAYLIST_ITEM and for PLAY,
     * so its callbacks may fire as soon as it returns.
     */
    public ImaVideoStreamPlayer(ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> arrayList, AdPlaybackListener drmRequestMode, AdsPlugin adsPlugin, dispatch.EventListener2 playlistItemDispatcher, dispatch.EventListener2 playDispatcher, PlaybackCommands playbackCommands) {
        this.callbacks = arrayList;
        this.adsPlugin = adsPlugin;
        this.playbackCommands = playbackCommands;
        this.adBreakListener = drmRequestMode;
        adsPlugin.addListener(this);
        playlistItemDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, this);
        playDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlayerEvent.PLAY, this);
    }

    public final AdPlaybackListener adBreakListener;
    public final AdsPlugin adsPlugin;

    @Override
    public void onPlay(PlayerStateChangeEvent playerStateChangeEvent) {
        this.playing = true;
    }

    @Override
    public void onPlaylistItem(SegmentEvent segmentEvent) {
        this.playing = false;
    }

    @Override
    public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public void onSessionCreated(PlaybackControls playbackControls) {
        // Registering for metadata here is what feeds onMetadata, and the same controls become the
        // source for progress.
        playbackControls.addMetadataOutput(this);
        this.positionSource = playbackControls;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        PlaybackControls playbackControls = this.positionSource;
        // Reports VIDEO_TIME_NOT_READY until a session exists and PLAY has been seen since the
        // last playlist item.
        if (playbackControls != null && this.playing) {
            long position = playbackControls.getPosition();
            if (this.streamType == 2) {
                // Live streams report the position relative to the current window.
                position = this.positionSource.getPosition();
                Timeline timeline = this.positionSource.getTimeline();
                if (!timeline.isEmpty()) {
                    // The period's offset in its window is subtracted from the position; for
                    // example, 65000 ms minus 5000 gives 60000.
                    position -= timeline.getPeriod(this.positionSource.getWindowIndex(), this.period).getPositionInWindowMs();
                }
            }
            return new VideoProgressUpdate(position, this.positionSource.getDuration());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    @Override
    public int getVolume() {
        // Always reports full volume.
        return 100;
    }

    @Override
    public void loadUrl(String str, List<HashMap<String, String>> list) {
        TaggedWrapper taggedWrapper = this.pendingRequest;
        // Without a pending request the URL is ignored.
        if (taggedWrapper != null) {
            String lastPathSegment = Uri.parse(str).getLastPathSegment();
            String mimeType = "UNKNOWN";
            if (lastPathSegment != null) {
                Locale locale = Locale.US;
                // The first match wins, so "video_mp4.m3u8" resolves to HLS because m3u8 is
                // checked before mp4. A URL with no path segment or no match stays "UNKNOWN".
                if (lastPathSegment.toLowerCase(locale).contains("mpd")) {
                    mimeType = "application/dash+xml";
                } else if (lastPathSegment.toLowerCase(locale).contains("m3u8")) {
                    mimeType = "application/x-mpegurl";
                } else if (lastPathSegment.toLowerCase(locale).contains("ism")) {
                    mimeType = "application/vnd.ms-sstr+xml";
                } else if (lastPathSegment.toLowerCase(locale).contains("webm")) {
                    mimeType = "video/webm";
                } else if (lastPathSegment.toLowerCase(locale).contains("mp4")) {
                    mimeType = "video/mp4";
                } else if (lastPathSegment.toLowerCase(locale).contains("m4a")) {
                    mimeType = "audio/m4a";
                } else if (lastPathSegment.toLowerCase(locale).contains("mpa")) {
                    mimeType = "audio/mpeg";
                } else if (lastPathSegment.toLowerCase(locale).contains("mp3")) {
                    mimeType = "audio/mp3";
                }
            }
            this.streamType = MiscUtils.getStreamTypeId(mimeType);
            ImaDaiJsBridge imaDaiJsBridge = (ImaDaiJsBridge) taggedWrapper.target;
            // The URL is placed inside a single-quoted JavaScript string.
            String escapedUrl = str.replace("\\", "\\\\").replace("'", "\\'");
            // Hands the script to the bridge's player core with the escaped URL and true.
            imaDaiJsBridge.playerCore.a("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('" + escapedUrl + "', true);");
            // Cleared so that a later loadUrl without a new request is ignored.
            this.pendingRequest = null;
        }
    }

    @Override
    public void onAdBreakEnded() {
        AdPlaybackListener adPlaybackListener = this.adBreakListener;
        if (adPlaybackListener != null) {
            // All four break and period callbacks forward to the same onAdRequest call.
            adPlaybackListener.onAdRequest();
        }
    }

    @Override
    public void onAdBreakStarted() {
        AdPlaybackListener adPlaybackListener = this.adBreakListener;
        if (adPlaybackListener != null) {
            adPlaybackListener.onAdRequest();
        }
    }

    @Override
    public void onAdPeriodEnded() {
        AdPlaybackListener adPlaybackListener = this.adBreakListener;
        if (adPlaybackListener != null) {
            adPlaybackListener.onAdRequest();
        }
    }

    @Override
    public void onAdPeriodStarted() {
        AdPlaybackListener adPlaybackListener = this.adBreakListener;
        if (adPlaybackListener != null) {
            adPlaybackListener.onAdRequest();
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Entries that are neither ID3 text frames nor event messages are skipped.
        for (int index = 0; index < metadata.length(); index++) {
            Metadata.Entry entry = metadata.get(index);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                // Only user-defined TXXX frames are forwarded; their value goes to every callback.
                if ("TXXX".equals(textInformationFrame.id)) {
                    Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it = this.callbacks.iterator();
                    while (it.hasNext()) {
                        it.next().onUserTextReceived(textInformationFrame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) entry;
                // The message bytes are decoded with the platform default charset.
                String messageText = new String(eventMessage.messageData);
                Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it2 = this.callbacks.iterator();
                while (it2.hasNext()) {
                    it2.next().onUserTextReceived(messageText);
                }
            }
        }
    }

    @Override
    public void pause() {
        this.playbackCommands.pause();
    }

    @Override
    public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public void resume() {
        // stop2 on the commands runs first; play follows only once onPlayerAttached has stored a
        // controller.
        this.playbackCommands.stop2();
        MediaPlayerController mediaPlayerController = this.playbackController;
        if (mediaPlayerController != null) {
            mediaPlayerController.play();
        }
    }

    @Override
    public void seek(long position) {
        // After seeking, the listener is notified as on an ad boundary.
        this.playbackCommands.seekTo(position);
        AdPlaybackListener adPlaybackListener = this.adBreakListener;
        if (adPlaybackListener != null) {
            adPlaybackListener.onAdRequest();
        }
    }

    @Override
    public void onPlayerAttached(n_2 provider) {
        (this.playbackController = provider.e()).addListener(this);
    }
}

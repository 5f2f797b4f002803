/*
 * Wraps an ExoPlayer playback session behind the provider interface. setSource or init parse the
 * playlist item JSON, load and startLoading hand the source to the media controller, and
 * onSessionCreated receives the resulting session, registering this object, a metadata listener
 * and a cue scheduler in its listener registry. ExoPlayer callbacks then drive reporting:
 * onTimelineChanged derives live and DVR flags and seek ranges, onPlayerStateChanged turns
 * playback states into provider states and builds the quality, audio and caption lists, and
 * onError maps exceptions to numeric codes. reset detaches the listeners and drops the session, so
 * calls such as pause, volume and seek check exoPlayer for null first. isReady is read and written
 * under the object lock.
 */
package com.longtailvideo.jwplayer.core.providers;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.j1_2;

import com.bumptech.glide.load.engine.w_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.messaging.y_2;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.player.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.ProviderState;
import com.longtailvideo.jwplayer.core.events.CaptionsEvent;
import com.longtailvideo.jwplayer.player.error.PlaybackErrorType;
import com.brightcove.ima.b_2;

import bridge.PlayerBridgeListener;
import captions.CaptionTrack;
import app.player.model.PlayerConfig;
import metadata2.CueDispatcher;
import metadata2.HlsCueScheduler;
import metadata2.TimelineCueListener;
import app.events2.CaptionsDispatcher;
import app.events2.MetadataEventHandler;
import listeners.CuesListener;
import app.events2.SeekRangeDispatcher;
import errors.ErrorMappings;
import playback.SeekRangeEvent;
import indexing.IndexMapper;
import ads.vast.JsonMapper;
import playback.PlaybackParametersListener;
import playback.PlayerEventListener;
import playback.PlayerSessionListener;
import playback.TimelineListener;
import playlist.PlaylistItem;
import event.bridge.ThumbnailsEvent;
import app.player3.ExoMediaPlayerController;
import app.player3.MediaPlayerController;
import app.player3.PlaybackControls;
import app.player3.PlaybackSession;
import app.player3.QualityTrackController;
import quality.QualityLevel;
import app.events.AdProgressPoller;
import app.events.JsEventSink;
import app.events.PlayerStateTracker;
import text.layout.HelpPrinter;
import ads2.ActionRunnable;
import model.Measurable;
import timing.TimeWindow;
import captions.CaptionTrackInfo;
import sources.PlaybackSource;
import app.util2.MiscUtils;
import view.ErrorHandler;
import view.PlayerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Provider that plays media through ExoPlayer and reports its events. */
final public class ExoPlayerProvider extends BaseProvider implements
        PlayerBridgeListener, CaptionTrackInfo.Listener,
        CuesListener,
        PlayerEventListener,
        PlayerSessionListener,
        PlaybackParametersListener,
        TimelineListener,
        PlaybackSource {

    public final MediaPlayerController loadHandler;
    public final PlayerStateTracker playerStateHolder;
    public final PlayerViewHolder playerCallbacks;
    public final ContentListTypes bufferManager;
    public final HlsCueScheduler pendingMessages;
    public final MetadataEventHandler mediaCallbacks;
    public final ErrorHandler errorHandler;
    public final TimelineCueListener sessionInfo;
    public final CaptionsDispatcher captionsListener;
    public final CaptionsDispatcher subtitlesListener;
    public final SeekRangeDispatcher eventDispatcher;
    public final CueDispatcher subtitleController;
    public final AdProgressPoller wakeLock;
    public final SetupListener adLoader;
    public final PlaylistItemConverter manifestParser;
    /**
     * Gates the jump-to-live branch in seek; the constructor turns a null argument into true.
     */
    public boolean isSeekable;
    public boolean isDynamic;
    /**
     * True only for dynamic manifests whose default position exceeds 120000 ms; it makes
     * getDuration negative and getPosition return liveSeekPositionMs.
     */
    public boolean isDvr;
    /**
     * Set by init when the source JSON has an adType key; it suppresses the seek range dispatch in
     * onTimelineChanged.
     */
    public boolean isAdPlayback;
    /**
     * Set by setSource from isAdReady and cleared by play; read only through the synchronized
     * isSourceReady.
     */
    public boolean isReady;
    public QualityTrackController qualityTrackManager;
    public ProviderMetadataListener playerEventListener;
    public long startPositionMs;
    public int playerIndex;
    /**
     * Holds the playback speed: it comes from setSource's offset and from
     * onPlaybackParametersChanged, and is passed to the controller's load.
     */
    public float quality;
    public PlaybackControls exoPlayer;
    /**
     * Subtitle index requested before a session existed; onSessionCreated reapplies it, and -1
     * means none.
     */
    public int pendingSubtitleTrack;
    public ArrayList captionTracks;
    public TimeWindow timeWindow;
    /**
     * Position reported by getPosition for DVR streams; seek updates it, and the first timeline
     * after a reset seeds it from the default position.
     */
    public long liveSeekPositionMs;
    /**
     * Set by seek so that the next ready state or completion reports the new position once through
     * sendWatchTime.
     */
    public boolean seekPending;
    public boolean resumeAfterBuffer;
    public PlaylistItem mediaInfo;
    /**
     * Default position of the first timeline window; seek returns to it when jumping to live.
     */
    public long defaultPositionMs;
    public CaptionTrackInfo trackSelectorListener;
    /**
     * Records whether sendReady has fired for the current load; load clears it so each load
     * reports ready once.
     */
    public boolean captionsSent;

    public ExoPlayerProvider(Lifecycle lifecycle,
                             Handler mainHandler, ExoMediaPlayerController loadHandlerm,
                             PlayerStateTracker playerStateHolder, PlayerViewHolder playerCallbacks,
                             ContentListTypes bufferManager, HlsCueScheduler pendingMessages, MetadataEventHandler mediaCallbacks,
                             ErrorHandler errorHandler, PlaylistItemConverter manifestParser, TimelineCueListener sessionInfo,
                             Boolean isSeekable, CaptionsDispatcher captionsListener, CaptionsDispatcher subtitlesListener,
                             AdProgressPoller wakelock, JsEventSink eventsHandler, b_2 adRuleProcessor,
                             SetupListener listener, SeekRangeDispatcher eventDispatcher, CueDispatcher subtitleController) {

        super(eventsHandler, adRuleProcessor);
        // Default speed of 1.0 until setSource or a parameters change replaces it.
        this.quality = 1.0f;
        this.pendingSubtitleTrack = -1;
        // -25000 marks a live position that has not been set yet
        this.liveSeekPositionMs = -25*1000L;
        this.resumeAfterBuffer = true;
        // -1 means no requested start position; setSource replaces it.
        this.startPositionMs = -1;
        this.isSeekable = true;
        this.playerIndex = 0;
        this.playerStateHolder = playerStateHolder;
        this.loadHandler = loadHandlerm;
        this.playerCallbacks = playerCallbacks;
        this.bufferManager = bufferManager;
        this.pendingMessages = pendingMessages;
        this.mediaCallbacks = mediaCallbacks;
        this.errorHandler = errorHandler;
        this.manifestParser = manifestParser;
        this.captionsListener = captionsListener;
        this.subtitlesListener = subtitlesListener;
        this.sessionInfo = sessionInfo;
        this.eventDispatcher = eventDispatcher;
        this.subtitleController = subtitleController;

        // A null argument keeps the default of true set above.
        if (isSeekable == null) {
            this.isSeekable = true;
        } else {
            this.isSeekable = isSeekable;
        }

        this.wakeLock = wakelock;
        // Work involving the lifecycle is posted to the main handler's thread instead of running
        // inside the constructor.
        mainHandler.post(new ActionRunnable(13, this, lifecycle));
        // Gives the poller a back-reference to this provider.
        wakelock.providers = this;
        this.adLoader = listener;
    }

    @Override
    public final void onPrepared() {
        this.loadHandler.notifyPrepared();
    }

    @Override
    public final void onMetadata(List metadata) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        // An empty timeline leaves every derived field as it was.
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            // Only the first window is read.
            timeline.getWindow(0, window);
            defaultPositionMs = window.getDefaultPositionMs();

            // Live windows use the default position as the range end and other windows the full
            // duration; e.g. a 95500 ms file gives endSeconds 95 after the integer division below.
            long positionMs;
            if (window.isLive) {
                positionMs = window.getDefaultPositionMs();
            } else {
                positionMs = window.getDurationMs();
            }

            timeWindow = new TimeWindow(positionMs / 1000, window.getDefaultPositionMs() / 1000);
            // The seek range is sent here only while isReady is false; play sends it when it
            // clears the flag.
            if (!isSourceReady()) {
                eventSink.sendSeekRange(providerId, 0L, timeWindow.endSeconds);
            }

            // HLS counts as dynamic when its media playlist lacks an end tag, DASH uses its own
            // dynamic flag, and any other manifest is static.
            boolean dynamic;
            if (manifest instanceof HlsManifest) {
                dynamic = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
            } else if (manifest instanceof DashManifest) {
                dynamic = ((DashManifest) manifest).dynamic;
            } else {
                dynamic = false;
            }
            isDynamic = dynamic;

            // 120000 ms is two minutes; e.g. a live stream with a default position of 150000 ms is
            // DVR, one at 90000 ms is live without DVR.
            isDvr = (isDynamic && defaultPositionMs > 120000);

            // The sentinel check seeds only once per reset; e.g. defaultPositionSeconds 150 gives
            // 150000, which loses any fraction of a second.
            if (isDvr && liveSeekPositionMs == -25000L) {
                liveSeekPositionMs = timeWindow.defaultPositionSeconds * 1000L;
            }

            // Ad sources never dispatch the seek range event.
            if (!isAdPlayback && !isSourceReady())
            {
                PlayerEvent seekRange = PlayerEvent.SEEK_RANGE;
                SeekRangeEvent seekRangeEvent = new SeekRangeEvent(trackSelectorListener, timeWindow);
                eventDispatcher.dispatch(seekRange, seekRangeEvent);
            }
        }
    }

    @Override
    public final void onSessionCreated(PlaybackControls playbackControls) {
        exoPlayer = playbackControls;
        HlsCueScheduler scheduler = pendingMessages;
        // Scheduled messages live on a PlaybackSession, so messages queued against the previous
        // session are cancelled and cleared before the scheduler targets the new one.
        if (playbackControls instanceof PlaybackSession) {
            PlaybackSession session = (PlaybackSession) playbackControls;
            Iterator iterator = scheduler.pendingMessages.iterator();
            while (iterator.hasNext()) {
                ((PlayerMessage) iterator.next()).cancel();
            }
            scheduler.pendingMessages.clear();
            scheduler.messenger = session;
        }

        // Built before registration because it is registered below as both the metadata listener
        // and a player event listener.
        playerEventListener = new ProviderMetadataListener(
                exoPlayer,
                eventSink,
                mediaCallbacks,
                sessionInfo,
                providerId,
                trackSelectorListener,
                subtitleController
        );

        // The scheduler also receives timeline callbacks; reset removes the other registrations
        // made here.
        exoPlayer.getListenerRegistry().addPlayerEventListener(this);
        exoPlayer.getListenerRegistry().addTimelineListener(this);
        exoPlayer.getListenerRegistry().addTimelineListener(scheduler);
        exoPlayer.getListenerRegistry().addPlaybackParamsListener(this);
        exoPlayer.getListenerRegistry().setMetadataListener(playerEventListener);
        exoPlayer.getListenerRegistry().addPlayerEventListener(playerEventListener);
        exoPlayer.getListenerRegistry().addVideoListener(this);

        // Caption selection starts with no renderer track (-1), list index 0 and no embedded CEA
        // track (-1); onPlayerStateChanged fills its track list and index map.
        HelpPrinter captionsSelector = new HelpPrinter();
        captionsSelector.rendererIndex = -1;
        captionsSelector.currentIndex = 0;
        captionsSelector.embeddedCaptionTrack = -1;
        captionsSelector.player = exoPlayer;
        captionsSelector.longOptPrefix = captionsListener;
        captionsSelector.argNameSep = subtitlesListener;
        captionsSelector.syntaxPrefix = new ArrayList<>();
        captionsSelector.newLine = new IndexMapper();
        captionsSelector.trackInfo = trackSelectorListener;

        qualityTrackManager = new QualityTrackController(
                exoPlayer,
                eventSink,
                providerId,
                captionsSelector
        );

        PlayerViewHolder callbacks = playerCallbacks;
        if (callbacks != null) {
            callbacks.qualityController = qualityTrackManager;
        }

        // Applies a subtitle choice made before this session existed; type 2 is the text track
        // type used throughout.
        if (pendingSubtitleTrack != -1) {
            qualityTrackManager.selectTrack(2, pendingSubtitleTrack);
        }

        // Reapplies the tracked mute state to the new session.
        mute(playerStateHolder.muted);
        eventSink.sendProviderAttached(providerId);
    }

    @Override
    public final void destroy() {
        // Unlike release and stop, destroy also releases the wake lock.
        reset(true);
        wakeLock.release();
    }

    /**
     * Released when another provider becomes the active source: its session is dropped.
     */
    @Override
    public final void release() {
        reset(true);
    }

    @Override
    public final MediaPlayerController getController() {
        return loadHandler;
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees) {
        // Only a PlaybackSession exposes the track lists and format read here; other controls are
        // ignored.
        if (exoPlayer instanceof PlaybackSession) {
            PlaybackSession session = (PlaybackSession) exoPlayer;
            List videoFormats = session.getTracks(0);
            int currentVideoTrackIndex = session.getSelectedTrack(0);
            Format videoFormat = session.player.getVideoFormat();
            QualityTrackController provider = qualityTrackManager;
            // Finds the audio group of the playing video rendition: the first HLS track entry in
            // its metadata whose variants include a non-null audio group id; the labelled continue
            // moves to the next metadata entry when an entry's variants have none, and break stops
            // at the first hit.
            String audioGroupId = null;
            Metadata metadata = videoFormat.metadata;
            if (metadata != null && metadata.length() > 0) {
                label37:
                for (int i = 0; i < videoFormat.metadata.length(); ++i) {
                    if (videoFormat.metadata.get(i) instanceof HlsTrackMetadataEntry) {
                        Iterator variants = ((HlsTrackMetadataEntry) videoFormat.metadata.get(i)).variantInfos.iterator();

                        do {
                            if (!variants.hasNext()) {
                                continue label37;
                            }

                            HlsTrackMetadataEntry.VariantInfo variantInfo = (HlsTrackMetadataEntry.VariantInfo) variants.next();
                            audioGroupId = variantInfo.audioGroupId;
                        } while (audioGroupId == null);
                        break;
                    }
                }
            }

            // Without a group id all audio tracks are offered, otherwise only those whose HLS
            // group id matches; with no group id and no audio tracks the filter branch runs and
            // passes an empty list.
            List audioFormats = provider.player.getTracks(1);
            if (audioGroupId == null && audioFormats.size() > 0) {
                provider.updateAudioTracks(audioFormats);
            } else {
                ArrayList matchingAudioFormats = new ArrayList();
                Iterator iterator = audioFormats.iterator();

                while (iterator.hasNext()) {
                    Format audioFormat = (Format) iterator.next();
                    Metadata metadata1 = audioFormat.metadata;
                    if (metadata1 == null || metadata1.length() <= 0) {
                        continue;
                    }
                    for (int k = 0; k < audioFormat.metadata.length(); ++k) {
                        if (audioFormat.metadata.get(k) instanceof HlsTrackMetadataEntry) {
                            String groupId = ((HlsTrackMetadataEntry) audioFormat.metadata.get(k)).groupId;
                            if (groupId != null && groupId.equals(audioGroupId)) {
                                matchingAudioFormats.add(audioFormat);
                            }
                        }
                    }
                }
                provider.updateAudioTracks(matchingAudioFormats);
            }

            // Looks for another listed track with the playing format's width, height and bitrate
            // but an index other than the selected one; e.g. selected index 0 while the playing
            // 1280x720 format matches index 2 sets selectedVideoTrack to 2 and reports an AUTO
            // quality change.
            for (int i = 0; i < videoFormats.size(); i++) {

                Format format = (Format) videoFormats.get(i);
                boolean isMetadataDifferent = currentVideoTrackIndex != i;
                if (format.height != videoFormat.height || format.width != videoFormat.width) {
                    continue;
                }

                // Average bitrate when positive, otherwise peak bitrate, on both sides of the
                // comparison.
                int averageBitrate = format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate;
                int averageBitrate2 = videoFormat.averageBitrate > 0 ? videoFormat.averageBitrate : videoFormat.peakBitrate;

                if (averageBitrate != averageBitrate2 || !isMetadataDifferent) {
                    continue;
                }
                session.selectedVideoTrack = i;
                QualityLevel qualityLevel = qualityTrackManager.findQualityLevel(videoFormat);
                if (qualityLevel != null) {
                    QualityTrackController manager = qualityTrackManager;
                    String auto = VisualQualityEvent.Reason.AUTO.name();
                    manager.eventReporter.sendAdEvent(manager.playerId,
                            true,
                            qualityLevel, auto);
                }
                break;
            }
        }
    }

    @Override
    public final int getBufferPercentage() {
        PlaybackControls controls = exoPlayer;
        // Reports 0 while no session exists.
        return controls != null ? controls.getBufferedPercentage() : 0;
    }

    @Override
    public final void setPlayer(CaptionTrackInfo listener) {
        trackSelectorListener = listener;
    }

    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        boolean paused = !playWhenReady;

        // 1 is ExoPlayer's idle state, used when there is no session.
        int state;
        if (exoPlayer == null) {
            state = 1;
        }
        else {
            state = exoPlayer.getState();
        }

        // The wake lock is released whenever playback is not requested and acquired only while
        // playing and the session's state is 3 (ready).
        if (paused) {
            wakeLock.release();
        }

        if (exoPlayer.getPlayWhenReady() && (state == 3)) {
            wakeLock.acquire();
        }

        JsEventSink eventSink = this.eventSink;

        CueDispatcher subtitleController = this.subtitleController;
        // ExoPlayer states: 3 ready, 2 buffering, 4 ended.
        if (playbackState == 3) {
            this.sendWatchTime();
            // PAUSED is reported only when the tracked state is PAUSED or BUFFERING and playback
            // is not requested.
            if ((playerStateHolder.state) == PlayerState.PAUSED || playerStateHolder.state == PlayerState.BUFFERING) {
                if (!playWhenReady) {
                    eventSink.sendState(providerId, ProviderState.PAUSED);
                }
            }
            String providerID = providerId;

            if (!captionsSent) {
                captionsSent = true;
                eventSink.sendReady(providerID);
            }

            if (playWhenReady) {
                // ready is set before the flush; cues buffered earlier are emitted in stored order
                // and then cleared.
                subtitleController.ready = true;

                for (Object subtitle : subtitleController.bufferedCues) {
                    subtitleController.emitCue((Measurable) subtitle);
                }
                subtitleController.bufferedCues.clear();

                bufferManager.onPlaying();

                QualityTrackController provider = qualityTrackManager;
                provider.player = exoPlayer;
                // Lists are built once per controller, and onSessionCreated creates a new
                // controller per session; later ready callbacks only resend PLAYING.
                if (!provider.ready) {

                    List videoFormats = provider.player.getTracks(0);
                    List audioFormats = provider.player.getTracks(1);
                    List textFormats = provider.player.getTracks(2);

                    // With neither video nor audio tracks nothing is built and ready stays false,
                    // so the next ready callback tries again.
                    if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                        LinkedList qualityList = provider.qualityLevels;
                        String playerId = provider.playerId;
                        if (videoFormats.size() > 0) {

                            ArrayList qualityLevels = new ArrayList<>();

                            // An Auto entry is added only when there is more than one video
                            // format.
                            if (videoFormats.size() > 1) {
                                j1_2 builder = new j1_2(1);
                                builder.d = "Auto";
                                qualityLevels.add(new QualityLevel(builder));
                            }

                            for (int i = 0; i < videoFormats.size(); ++i) {
                                Format variant = (Format) videoFormats.get(i);
                                // 0x4000 flags trick-play renditions, which are not offered as qualities
                                if ((variant.roleFlags & 0x4000) == 0) {
                                    int width = variant.width;
                                    int height = variant.height;
                                    int averageBitrate = variant.averageBitrate > 0 ? variant.averageBitrate : variant.peakBitrate;
                                    j1_2 builder = new j1_2(1);
                                    builder.f = width;
                                    builder.e = height;
                                    builder.c = averageBitrate;
                                    // a keeps the rendition's index in the session's track list.
                                    builder.a = i;
                                    qualityLevels.add(new QualityLevel(builder));
                                }
                            }

                            // Sorted by QualityLevel's natural order, reversed, then copied with b
                            // set to the list position; e.g. three renditions plus Auto get
                            // positions 0 to 3.
                            Collections.sort(qualityLevels);
                            Collections.reverse(qualityLevels);
                            qualityList.clear();
                            for (int i = 0; i < qualityLevels.size(); ++i) {
                                j1_2 builder = new j1_2((QualityLevel) qualityLevels.get(i));
                                builder.b = i;
                                qualityList.add(new QualityLevel(builder));
                            }

                            int defaultTrackIndex = provider.player.getSelectedTrack(0);
                            int[] selection = provider.selectedIndices;
                            selection[0] = defaultTrackIndex;

                            JSONArray jsonArray = provider.qualityJsonWriter.toJsonArray(qualityList);
                            provider.eventReporter.sendArrayEvent(playerId, jsonArray);

                            String auto = "initial choice";
                            int selectedVideo = selection[0];

                            // The initial choice is reported only when the session has a selected
                            // video track.
                            if (selectedVideo >= 0) {
                                QualityLevel initialLevel = provider.findQualityLevel(
                                        (Format) videoFormats.get(selectedVideo)
                                );

                                provider.eventReporter.sendAdEvent(playerId, true, initialLevel, auto);
                            }
                        } else {
                            // Audio-only media: the list as it stands is sent and a zero-sized
                            // level labelled "0" is reported as the initial choice.
                            JSONArray jsonArray = provider.qualityJsonWriter.toJsonArray(qualityList);
                            provider.eventReporter.sendArrayEvent(playerId, jsonArray);

                            j1_2 builder = new j1_2(1);
                            builder.f = 0;
                            builder.e = 0;
                            builder.c = 0;
                            builder.d = "0";
                            QualityLevel initialLevel = new QualityLevel(builder);

                            provider.eventReporter.sendAdEvent(playerId, true, initialLevel, "initial choice");
                        }

                        // With video present, onVideoSizeChanged supplies the audio tracks
                        // filtered by audio group instead.
                        if (videoFormats.size() == 0) {
                            provider.updateAudioTracks(audioFormats);
                        }

                        // Clears the previous text tracks before the caption list is rebuilt.
                        HelpPrinter captions = provider.captions;
                        ((PlaybackControls) captions.player).resetTextTracks();

                        CaptionTrack captionTrack;
                        for (int textTrackIndex = 0; textTrackIndex < textFormats.size(); ++textTrackIndex) {
                            Format track = (Format) textFormats.get(textTrackIndex);
                            captionTrack = null;
                            // Tracks without a sample MIME type produce no caption entry.
                            if (track != null && track.sampleMimeType != null) {
                                if (track.id != null && track.id.startsWith("SIDELOADED")) {
                                    // the JSON description follows the prefix
                                    String id = track.id.substring(10);

                                    try {
                                        JSONObject jsonObject = new JSONObject(id);
                                        // A JSON parse failure only prints and leaves the track
                                        // out; a parsed track without a label is rebuilt with
                                        // "Unknown CC".
                                        CaptionTrack parsed = JsonMapper.parseCaption(jsonObject);
                                        if (parsed.label == null) {
                                            y_2 builder = new y_2(parsed);
                                            builder.e = "Unknown CC";
                                            parsed = new CaptionTrack(builder);
                                        }
                                        captionTrack = parsed;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Label falls back to the language, then to "Unknown CC".
                                    String lang = track.label;
                                    if (lang == null) {
                                        lang = MiscUtils.orDefault(track.language, "Unknown CC");
                                    }

                                    // The second colon-separated part of the id replaces the label
                                    // when it contains it; e.g. id "1:English SDH" with label
                                    // "English" gives "English SDH".
                                    if (track.id != null && track.id.contains(":")) {
                                        String newLabel = track.id.split(":")[1];
                                        if (newLabel.contains(lang)) {
                                            lang = newLabel;
                                        }
                                    }
                                    y_2 builder = new y_2();
                                    builder.c = track.selectionFlags == 4;
                                    builder.d = CaptionType.CAPTIONS;
                                    builder.a = track.id;
                                    builder.e = lang;
                                    captionTrack = new CaptionTrack(builder);
                                }
                            }

                            if (captionTrack != null) {
                                List subSources = (List) captions.syntaxPrefix;
                                // A track equal to one already listed is skipped.
                                if (!subSources.contains(captionTrack)) {
                                    boolean isDefault = captionTrack.selected != null ? captionTrack.selected : false;
                                    if (track != null) {
                                        String sampleMimeType = track.sampleMimeType;
                                        // Records the text index of a CEA-608 or CEA-708 track; if
                                        // several exist, the last one wins.
                                        if (sampleMimeType != null && (sampleMimeType.equals("application/cea-608") || track.sampleMimeType.equals("application/cea-708"))) {
                                            captions.embeddedCaptionTrack = textTrackIndex;
                                        }
                                    }

                                    // An "Off" entry goes in before the first real track, so list
                                    // index 0 is Off and real tracks start at 1.
                                    if (subSources.isEmpty()) {
                                        y_2 offBuilder = new y_2();
                                        offBuilder.a = "off";
                                        offBuilder.d = CaptionType.CAPTIONS;
                                        offBuilder.e = "Off";
                                        offBuilder.c = Boolean.FALSE;
                                        subSources.add(new CaptionTrack(offBuilder));
                                    }

                                    subSources.add(captionTrack);
                                    int captionTrackIndex = subSources.size() - 1;

                                    // Maps list index to text track index; e.g. the first real
                                    // track at text index 0 lands at list index 1, mapped to 0.
                                    IndexMapper inputIndexHelper = (IndexMapper) captions.newLine;
                                    inputIndexHelper.put(captionTrackIndex, textTrackIndex);
                                    // A default track sets both indices; the last default track
                                    // wins.
                                    if (isDefault) {
                                        captions.currentIndex = captionTrackIndex;
                                        captions.rendererIndex = textTrackIndex;
                                    }
                                }
                            }
                        }

                        List trackList = (List) captions.syntaxPrefix;
                        // The list is sent only when it holds a real track besides Off, and the
                        // same event goes to both dispatchers.
                        if (trackList.size() > 1) {
                            int defaultCaptionTrack = captions.currentIndex;

                            CaptionTrackInfo listener = (CaptionTrackInfo) captions.trackInfo;
                            ThumbnailsEvent captionsListEvent = new ThumbnailsEvent(listener, trackList, defaultCaptionTrack);

                            CaptionsDispatcher captionsListener = (CaptionsDispatcher) captions.longOptPrefix;
                            CaptionsEvent captionsList = CaptionsEvent.CAPTIONS_LIST;
                            captionsListener.dispatch(captionsList, captionsListEvent);
                            captionsListener = (CaptionsDispatcher) captions.argNameSep;
                            captionsListener.dispatch(captionsList, captionsListEvent);
                        }

                        PlaybackControls player = (PlaybackControls) captions.player;
                        // rendererIndex stays -1 when no track is default, and the selection is
                        // applied only for a real index.
                        int defaultSubtitlesTrack = captions.rendererIndex;
                        player.selectRendererTrack(2, defaultSubtitlesTrack);
                        if(defaultSubtitlesTrack != -1) {
                            player.applyTrackSelection();
                        }

                        provider.ready = true;
                    }
                }
                eventSink.sendState(providerId, ProviderState.PLAYING);
            }

            // Once set, resumeAfterBuffer is never lowered by this assignment.
            resumeAfterBuffer = playWhenReady || resumeAfterBuffer;
        } else if (
                (playbackState == 2) && resumeAfterBuffer && !isSourceReady()
        ) {
            // Buffering is reported only while resumeAfterBuffer is set and isReady is false.
            String id = providerId;
            ProviderState buffering = ProviderState.BUFFERING;
            eventSink.sendState(id, buffering);
        } else if (playbackState == 4) {
            // On completion the position after a seek is reported before COMPLETE, then cues and
            // the wake lock are released.
            sendWatchTime();
            String id = providerId;
            ProviderState complete = ProviderState.COMPLETE;
            eventSink.sendState(id, complete);

            subtitleController.reset();
            wakeLock.release();
        }
    }

    @Override
    public final void init(String source, String playerId, int index) {
        // Cleared first so a parse failure leaves mediaInfo null instead of the previous item.
        mediaInfo = null;

        try {
            JSONObject jsonSource = new JSONObject(source);

            PlaylistItemConverter converter = manifestParser;
            PlaylistItem mediaItem = converter.fromJson(jsonSource);
            mediaInfo = mediaItem;

            isAdPlayback = jsonSource.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The id and index are stored even when the JSON failed to parse.
        providerId = playerId;
        playerIndex = index;
    }

    @Override
    public final boolean isAudioFile() {
        boolean isAudioFile = false;
        if (exoPlayer != null) {
            // Audio-only means at least one audio track and no video or text tracks; without a
            // session the answer is false.
            boolean audioAbsent = exoPlayer.getTracks(1).isEmpty();
            boolean videoAbsent = exoPlayer.getTracks(0).isEmpty();
            boolean textAbsent = exoPlayer.getTracks(2).isEmpty();
            isAudioFile = (!audioAbsent) && videoAbsent && textAbsent;
        }

        return isAudioFile;
    }

    @Override
    public final synchronized long getDuration() {
        if(exoPlayer != null) {
            // Live without DVR reports -1000; DVR reports the negated duration, e.g. 300000
            // becomes -300000; no session reports 0.
            if(isDynamic && !isDvr) {
                return -1000L;
            }
            if(isDvr) {
                return -1 * exoPlayer.getDuration();
            }
            return exoPlayer.getDuration();
        }
        return 0L;
    }

    @Override
    public final synchronized long getPosition() {
        // DVR streams report the tracked live seek position instead of the session position.
        return this.exoPlayer != null ? this.isDvr ? this.liveSeekPositionMs : this.exoPlayer.getPosition() : 0L;
    }

    public final long toPositionMs(float seconds) {
        // The cast truncates before multiplying: 12.7 s becomes 12000 ms and -5.5 s becomes -5000
        // ms.
        long positionMs = (long) seconds * 1000L;

        long duration = this.getDuration();
        // DVR negative offsets count back from the window end; e.g. -30 s with duration -300000
        // gives -30000 + 300000 = 270000.
        if (isDvr) {
            if (positionMs < 0) {
                return positionMs + Math.abs(duration);
            } else {
                return positionMs;
            }
        }

        // Negative values count back from the end and others are clamped to it; e.g. duration
        // 60000, -5 s gives 55000 and 90 s gives 60000.
        if (positionMs < 0) {
            return duration + positionMs;
        } else {
            return Math.min(positionMs, duration);
        }

    }

    @Override
    public final void load() {
        eventSink.sendState(providerId, ProviderState.LOADING);
        // Only when isReady is false does this provider reset the buffer manager and claim the
        // active source.
        if (!isSourceReady()) {
            resetBufferManager();
            adLoader.setActiveSource(this);
        }

        // Clearing these lets the next load report ready once and report no stale seek position.
        captionsSent = false;
        seekPending = false;
        // The old session is torn down before the new load so no listeners from it remain
        // attached.
        this.reset(true);
        this.startLoading(false);
    }

    public final void startLoading(boolean restart) {
        String sourceUrl = this.sourceUrl;
        int lastError = this.lastError;
        long startPosition = this.startPositionMs;
        String playerId = this.providerId;
        ProviderState state = ProviderState.LOADING;
        eventSink.sendState(playerId, state);

        loadHandler.addListener(this);
        // Expects mediaInfo to have been parsed by init or setSource, since its source options are
        // passed along with the start position, speed and caption tracks.
        loadHandler.load(sourceUrl, restart, startPosition, true, lastError, mediaInfo.sourceOptions, quality, captionTracks, isSourceReady());
    }

    @Override
    public final void mute(boolean vol) {
        PlaybackControls controls =exoPlayer;
        if (controls != null) {
            // Mute sets volume 0; unmute restores full volume rather than a previous level.
            controls.setVolume(vol ? 0.0f : 1.0f);
        }
    }

    public final void reset(boolean disableAds) {

        // Live state returns to its defaults so the next timeline derives it afresh, including
        // reseeding liveSeekPositionMs.
        isDvr = false;
        isDynamic = false;
        this.defaultPositionMs = 0L;
        this.liveSeekPositionMs = -25*1000L;

        boolean bool = disableAds;
        MediaPlayerController loadHandler = this.loadHandler;
        loadHandler.release(bool);

        loadHandler.removeListener(this);


        // Detaches the listeners added in onSessionCreated and drops the session, which makes
        // later calls see no player.
        if (exoPlayer != null) {
            exoPlayer.getListenerRegistry().removeTimelineListener(this);
            exoPlayer.getListenerRegistry().removePlayerEventListener(this);
            exoPlayer.getListenerRegistry().removePlaybackParamsListener(this);
            exoPlayer.getListenerRegistry().removePlayerEventListener(playerEventListener);
            exoPlayer.getListenerRegistry().removeVideoListener(this);
            exoPlayer.getListenerRegistry().setMetadataListener(null);
            exoPlayer = null;
        }

        // A pending subtitle choice does not carry over to the next session.
        pendingSubtitleTrack = -1;
    }

    public final synchronized boolean isSourceReady() {
        return this.isReady;
    }

    public final void sendWatchTime() {
        // Fires once per seek; e.g. a position of 12345 ms is sent as 12.345 seconds.
        if (seekPending) {
            seekPending = false;
            double seconds = getPosition() / 1000.0;
            String providerId = this.providerId;
            eventSink.sendDoubleEvent(providerId, seconds);
        }
    }

    @Override
    public final void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            eventSink.sendState(providerId, ProviderState.PAUSED);
        }
    }

    @Override
    public final void play() {
        // Claims the active source before anything starts playing.
        adLoader.setActiveSource(this);

        loadHandler.beforePlay();

        // When the ready flag was set, it is cleared and the seek range withheld by
        // onTimelineChanged is sent now.
        if (isSourceReady()) {
            resetBufferManager();

            synchronized (this) {
                isReady = false;
            }

            if (timeWindow != null) {
                eventSink.sendSeekRange(providerId, 0L, timeWindow.endSeconds);
                PlayerEvent seekRange = PlayerEvent.SEEK_RANGE;
                SeekRangeEvent seekRangeEvent = new SeekRangeEvent(
                        trackSelectorListener,
                        timeWindow
                );

                eventDispatcher.dispatch(seekRange, seekRangeEvent);
            }
        }

        // With a live session playback simply resumes; otherwise the source is reloaded from
        // scratch with restart set.
        if (exoPlayer != null) {
            loadHandler.play();
            exoPlayer.setPlayWhenReady(true);
        } else {
            loadHandler.play();
            reset(false);
            startLoading(true);
        }
    }

    public final void resetBufferManager() {
        bufferManager.reset();
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters speed) {
        // A null parameter set falls back to normal speed through setPlaybackRate instead of
        // reporting.
        if (speed == null) {
            this.setPlaybackRate(1.0f);
        } else {
            quality = speed.speed;
            eventSink.sendRateEvent(providerId, quality);
        }

    }

    @Override
    public final void seek(float seconds) {
        // Set before seeking so the next ready state reports the landing position.
        seekPending = true;
        long newTime = toPositionMs(seconds);
        // The live position goes through the same conversion so the two values compare on one
        // scale.
        long currentLivePosition = toPositionMs((this.liveSeekPositionMs) / 1000);
        if (exoPlayer != null && newTime < Long.MAX_VALUE) {
            // seeking a DVR stream to its live position returns to the default position
            if(isDvr && (newTime == currentLivePosition) && isSeekable) {
                this.liveSeekPositionMs = defaultPositionMs;
                eventSink.sendSeek(providerId);
                exoPlayer.seekToDefaultPosition();
            } else {
                eventSink.sendSeek(providerId);

                // The absolute value keeps both the seek target and the stored live position
                // non-negative.
                newTime = Math.abs(newTime);
                exoPlayer.seekTo(newTime);
                this.liveSeekPositionMs = newTime;
            }
        }
    }

    @Override
    public final void setCurrentAudioTrack(int index) {
        // Type 1 is the audio track type; type 0 below is video quality.
        qualityTrackManager.selectTrack(1, index);
    }

    @Override
    public final void setCurrentQuality(int index) {
        qualityTrackManager.selectTrack(0, index);
    }

    @Override
    public final void setPlaybackRate(float val) {
        if (exoPlayer != null) {
            exoPlayer.setPlaybackSpeed(val);
        }
    }

    @Override
    public final void setSource(String playlist, String adType, String vtt, float startTime, boolean isAdReady, float offset) {
        // The converted playlist value becomes the source URL, and adType is parsed into
        // lastError.
        String string = imaBridge.c(playlist);
        sourceUrl = string;
        lastError = MiscUtils.toIntValue(adType);
        PlayerConfig config = trackSelectorListener.getConfig();
        int activeIndex;
        if (config != null) {
            Integer index = trackSelectorListener.getConfig().activePlayerIndex;
            activeIndex = index != null ? index : 0;
        } else {
            activeIndex = 0;
        }

        // Playback is only flagged for the subtitle dispatcher when this player's index matches
        // the configured active index (0 without config) and isAdReady is true.
        boolean autoStart = (playerIndex == activeIndex);
        autoStart = isAdReady && autoStart;

        subtitleController.ready = autoStart;
        sourceUrl = imaBridge.c(playlist);
        quality = offset;
        // -1 keeps the no-start-position sentinel; e.g. 2.5 s becomes 2500 ms.
        startPositionMs = startTime != -1.0F ? (int) (startTime * 1000.0F) : -1L;
        // Cleared first so a parse failure leaves mediaInfo null.
        mediaInfo = null;

        try {
            PlaylistItemConverter converter = manifestParser;
            PlaylistItem playlistItem = converter.fromJson(new JSONObject(vtt));
            mediaInfo = playlistItem;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mediaInfo != null) {
            // Only CAPTIONS-type tracks are kept, each rebuilt with its name passed through the
            // same conversion as the playlist.
            ArrayList filtered = new ArrayList();
            Iterator tracks = mediaInfo.getTracks().iterator();
            while (tracks.hasNext()) {
                CaptionTrack track = (CaptionTrack) tracks.next();
                if (track.getCaptionType() == CaptionType.CAPTIONS) {
                    y_2 builder = new y_2(track);
                    builder.a = imaBridge.c(track.name);
                    CaptionTrack newTrack = new CaptionTrack(builder);
                    filtered.add(newTrack);
                }
            }
            captionTracks = filtered;
        }

        // isReady is written under the lock that isSourceReady reads with.
        synchronized (this) {
            isReady = isAdReady;
        }
    }

    @Override
    public final void setSubtitlesTrack(int index) {
        QualityTrackController manager = qualityTrackManager;
        if (manager != null) {
            manager.selectTrack(2, index);
        }

        // Recorded even when applied now, so a later session reapplies it.
        pendingSubtitleTrack = index;
    }

    @Override
    public final void stop() {
        // Stopping discards the session exactly as release does.
        reset(true);
    }

    @Override
    public final void volume(float level) {
        if (exoPlayer != null) {
            // The change is reported only when a session exists to apply it.
            exoPlayer.setVolume(level);
            eventSink.sendFloatEvent(providerId, level);
        }

    }

    @Override
    public final void onError(Exception exception) {
        exception.printStackTrace();

        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException playbackException = (ExoPlaybackException) exception;

            // Type 0 is ExoPlayer's source error; a BehindLiveWindowException anywhere in its
            // cause chain restarts loading and returns without reporting an error.
            if (playbackException.type == 0) {
                for (Throwable sourceException = playbackException.getSourceException(); sourceException != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        exoPlayer.resetPlayback();
                        reset(true);
                        startLoading(true);
                        return;
                    }
                }
            }
        }

        // Default code, kept when the cause's class has no mapping.
        w_2 errorInfo = new w_2(270100, ExceptionKey.technicalError);
        // unwrap ExoPlaybackException to the underlying cause
        Throwable cause;
        // Unwraps nested ExoPlaybackExceptions; e.g. one wrapping an InvalidResponseCodeException
        // stops at the latter.
        for (cause = exception; cause.getCause() != null && cause instanceof ExoPlaybackException; cause = cause.getCause()) {}
        // The lookup uses the exact runtime class, so a subclass matches only if it has its own
        // entry.
        PlaybackErrorType errorType = (PlaybackErrorType) ErrorMappings.typesByClass.get(cause.getClass());
        if (errorType != null) {
            switch (errorType) {
                case HttpDataSourceException:
                    errorInfo = new w_2(271000, ExceptionKey.technicalError);
                    break;
                case HttpInvalidResponseCodeException:
                    {
                        // The HTTP status is added to the base; e.g. 404 gives 271404.
                        int code = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode + 271000;
                        errorInfo = new w_2(code, ExceptionKey.technicalError);
                        break;
                    }
                case ClearTextNotPermitted:
                    errorInfo = new w_2(271010, ExceptionKey.technicalError);
                    break;
                case InvalidContentTypeException:
                    errorInfo = new w_2(271020, ExceptionKey.technicalError);
                    break;
                case AssetDataSourceException:
                    errorInfo = new w_2(271710, ExceptionKey.technicalError);
                    break;
                case ContentDataSourceException:
                    errorInfo = new w_2(271720, ExceptionKey.technicalError);
                    break;
                case FileDataSourceException:
                    errorInfo = new w_2(271730, ExceptionKey.technicalError);
                    break;
                case RawResourceDataSourceException:
                    errorInfo = new w_2(271740, ExceptionKey.technicalError);
                    break;
                case DecoderInitializationException:
                    // A decoder failure without codec info gets a different code and key than one
                    // with it.
                    if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                        errorInfo = new w_2(272002, ExceptionKey.cantPlayVideo);
                        break;
                    }
                    errorInfo = new w_2(272001, ExceptionKey.technicalError);
                    break;
                case DecoderQueryException:
                    errorInfo = new w_2(272003, ExceptionKey.technicalError);
                    break;
                case AudioDecoderException:
                    errorInfo = new w_2(274100, ExceptionKey.technicalError);
                    break;
                case DrmCryptoException:
                    errorInfo = new w_2(276005, ExceptionKey.protectedContent);
                    break;
                case DrmMissingSchemeDataException:
                    errorInfo = new w_2(276001, ExceptionKey.protectedContent);
                    break;
                case DrmDecryptionException:
                    errorInfo = new w_2(276000, ExceptionKey.protectedContent);
                    break;
                case DrmSessionException:
                    errorInfo = new w_2(276002, ExceptionKey.protectedContent);
                    break;
                case DrmKeysExpiredException:
                    errorInfo = new w_2(276003, ExceptionKey.protectedContent);
                    break;
                case UnsupportedDrmException:
                    errorInfo = new w_2(276004, ExceptionKey.protectedContent);
                    break;
                case AudioProcessorUnhandledFormatException:
                    errorInfo = new w_2(274101, ExceptionKey.technicalError);
                    break;
                case AudioSinkConfigurationException:
                    errorInfo = new w_2(274102, ExceptionKey.technicalError);
                    break;
                case AudioSinkInitializationException:
                    errorInfo = new w_2(274103, ExceptionKey.technicalError);
                    break;
                case AudioSinkWriteException:
                    errorInfo = new w_2(274104, ExceptionKey.technicalError);
                    break;
                case InvalidAudioTrackTimestampException:
                    errorInfo = new w_2(274105, ExceptionKey.technicalError);
                    break;
                case IllegalSeekPositionException:
                    errorInfo = new w_2(270101, ExceptionKey.technicalError);
                    break;
                case IllegalArgumentException:
                    errorInfo = new w_2(270000, ExceptionKey.technicalError);
                    break;
                case IOException:
                    errorInfo = new w_2(270001, ExceptionKey.technicalError);
                    break;
                case ExoPlaybackException:
                    errorInfo = new w_2(270100, ExceptionKey.technicalError);
                    break;
                case SsMissingFieldException:
                    errorInfo = new w_2(274300, ExceptionKey.technicalError);
                    break;
                case SubtitleDecoderException:
                    errorInfo = new w_2(373100, ExceptionKey.technicalError);
                    break;
                case HlsSampleQueueMappingException:
                    errorInfo = new w_2(274200, ExceptionKey.technicalError);
                    break;
                case HlsPlaylistResetException:
                    errorInfo = new w_2(274201, ExceptionKey.technicalError);
                    break;
                case HlsPlaylistStuckException:
                    errorInfo = new w_2(274202, ExceptionKey.liveStreamDown);
                    break;
                case DashManifestStaleException:
                    errorInfo = new w_2(274600, ExceptionKey.liveStreamDown);
                    break;
                case BehindLiveWindowException:
                    errorInfo = new w_2(274000, ExceptionKey.badConnection);
                    break;
                case UnrecognizedInputFormatException:
                    errorInfo = new w_2(274002, ExceptionKey.cantPlayVideo);
                    break;
                case ParserException:
                    errorInfo = new w_2(270102, ExceptionKey.technicalError);
                    break;
                default:
                    break;
            }
        }

        String providerId = this.providerId;
        ExceptionKey exceptionKey = (ExceptionKey) errorInfo.c;
        int errorCode = errorInfo.a;

        // The exception is stored under the current counter, which is then incremented; e.g.
        // counter 0 stores key 0, sends reference 0 and leaves the counter at 1.
        w_2 errorEntry = errorHandler.pendingErrors;
        ((Map) errorEntry.c).put(errorEntry.a, exception);
        int referenceNumber = (errorEntry.a++);
        eventSink.sendErrorEvent(providerId, exceptionKey, errorCode, referenceNumber);
        // The buffer manager is told of every error that was not recovered above.
        bufferManager.onError(exception);
    }

}

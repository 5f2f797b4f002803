/*
 * Builds and owns one ExoPlayer playback session at a time. load() looks up a DRM license in the
 * playlist, picks a SmoothStreaming, DASH, HLS or progressive source, merges in sideloaded caption
 * files, prepares a SimpleExoPlayer and wraps it in a PlaybackSession that is handed to the UI
 * controller and to the session listeners. release() tears that session down, and load() refuses
 * to run while a session is still live, so any reload must release first, as
 * onAudioCapabilitiesChanged does. Player callbacks arrive through PlayerEventDispatcher and go on
 * to the UI controller, while cue and view work is posted to the main handler.
 */
package app.player3;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.sydarix.tvaplus.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import app.carousel2.DispatchRunnable;
import app.events.PlayerStateTracker;
import app.events2.AdEventDispatcher;
import app.events2.ControlsDispatcher;
import app.util2.MiscUtils;
import ads.vast.JsonMapper;
import ads2.ActionRunnable;
import analytics.AnalyticsSource;
import analytics.LoadTrackerFactory;
import callbacks.DrmRequestMode;
import captions.CaptionTrack;
import drm.DrmLicense;
import event.bridge.MuteEvent;
import event.bridge.StateChangeEvent;
import listeners.AdListeners.PlayerStateListener;
import listeners.PlayerListeners.PlayerEventSource;
import playback.CuesListener;
import playback.PlayerEventListener;
import playback.PlayerSessionListener;
import playlist.PlaylistItem;
import settings.PreparationConfig;
import state.PlayerStateManager;

public final class ExoMediaPlayerController implements AudioCapabilitiesReceiver.Listener, PlayerStateListener, PlayerEventSource, CuesListener, PlayerEventListener, MediaPlayerController {
    /**
     * Shared by all instances and installed as the JVM-wide default CookieHandler, so HTTP loads
     * made through java.net keep cookies; only cookies for the server that set them are accepted.
     */
    public static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * Cleared by release(); while it is true, pause() does nothing.
     */
    public static boolean cookiePolicySet = false;
    public final JWPlayerView jwPlayerView;
    public final ControlsDispatcher eventBus;
    public final Context context;
    /**
     * The PlayerSessionListeners told of each new session in load(). Because it is a set, adding a
     * listener twice keeps one entry, and because it is copy-on-write, adds or removes during
     * iteration are tolerated.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final PlayerStateTracker playerConfig;
    public final Handler mainHandler;
    public final AnalyticsSource analyticsFactory;
    public final PreparationConfig preparationConfig;
    /**
     * The live session, or null when nothing is loaded; load() throws if it is non-null, and
     * release() clears it.
     */
    public PlaybackSession playerSession;
    /**
     * mediaUrl, requestHeaders and sideloadedTracks keep the last load() arguments so that
     * onAudioCapabilitiesChanged can rebuild the same media.
     */
    public String mediaUrl;
    public List<CaptionTrack> sideloadedTracks;
    public Map requestHeaders;
    public final AudioCapabilitiesReceiver audioReceiver;
    public final PlaybackUiController uiController;

    /**
     * Guards setAudioReceiverRegistered so the receiver is never registered or unregistered twice
     * in a row.
     */
    public boolean audioReceiverRegistered;
    public AnalyticsListener analyticsListener;
    public SubtitleView subtitleView;
    /**
     * When true, load() returns the current session without building anything.
     */
    public boolean released;

    public final int controlBarHeight;

    public final int controlBarMargin;

    public ExoMediaPlayerController(Context context, Lifecycle lifecycle, JWPlayerView jwPlayerView, Handler mainHandler,
                                    PlayerStateTracker playerConfig, ExoPlayerSettingImpl playerSettings,
                                    AdEventDispatcher eventSource, ControlsDispatcher controlsDispatcher,
                                    PlayerStateManager stateBundle, LoadTrackerFactory loadTrackerFactory) {
        this.context = context;
        this.jwPlayerView = jwPlayerView;
        this.mainHandler = mainHandler;
        this.playerConfig = playerConfig;
        this.preparationConfig = playerSettings;
        this.eventBus = controlsDispatcher;
        this.uiController = stateBundle;
        this.analyticsFactory = loadTrackerFactory;
        // The receiver reports to onAudioCapabilitiesChanged, which rebuilds the player; it is
        // registered at once, before any load.
        audioReceiver = new AudioCapabilitiesReceiver(context, this);
        setAudioReceiverRegistered( true);
        // The default is replaced only when a different handler is installed, so constructing many
        // controllers sets it once.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        eventSource.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, this);
        // Work that needs the lifecycle is posted to the main handler instead of being done inside
        // the constructor.
        mainHandler.post(new ActionRunnable(17, this, lifecycle));

        // Pixel sizes read once here and used by onControlBarVisibilityChanged() to offset the subtitle view.
        controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.controlbar_height);
        controlBarMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_large);
    }

    @Override
    public void addListener(PlayerSessionListener sessionListener) {
        listeners.add(sessionListener);
    }
    @Override
    public void onError(Exception e) {

    }
    @Override
    public void onCues(List cueGroup) {
        // Cues pass through only once the session reports ready; otherwise null is posted, which
        // clears any shown text. Both paths post, so the work runs on the main handler's thread.
        if (playerSession != null && playerSession.ready) {
            mainHandler.post(new ActionRunnable(18, this, cueGroup));
        } else {
            mainHandler.post(new ActionRunnable(18, this, null));
        }
    }
    @Override
    public void play() {
        uiController.onPlay();
    }
    @Override
    public void stop() {
        uiController.onStop();
    }
    @Override
    public void notifyPrepared() {
        uiController.finishSetup();
    }
    /**
     * The audio receiver listens while the provider plays (a lifecycle pause may have dropped it).
     */
    @Override
    public void beforePlay() {
        setAudioReceiverRegistered(true);
    }
    @Override
    public void pause() {
        // Skipped while cookiePolicySet is true; release() resets that flag to false.
        if (cookiePolicySet) return;
         uiController.onPause();
    }
    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }
    @Override
    public PlaybackControls getPlaybackControls() {
        return playerSession;
    }
    @Override
    public void onRenderedFirstFrame() {

    }
    @Override
    public void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees) {
        // The listener signature is (width, ratio, height, rotation); only width and height reach
        // the UI controller.
        uiController.setVideoSize(width,height);
    }
    @Override
    public PlaybackControls load(String url, boolean autoplay, long startPosition, boolean showDefaultController, int drmStatus, Map requestHeaders, float volume, List sideloadedTracks, boolean resetPlayer) {
        if (released) {
            return playerSession;
        }
        // Only one session may exist per controller, so release() must run before the next load().
        if (playerSession != null) {
            throw new IllegalStateException("There is still an active player for this MediaPlayerController!");
        }
        mediaUrl = url;
        this.requestHeaders = requestHeaders;
        this.sideloadedTracks = sideloadedTracks;
        uiController.setControlsVisible(resetPlayer);
        if (subtitleView == null) {
            mainHandler.post(new DispatchRunnable(this, 26));
        }
        ProxyDrmCallback proxyDrmCallback = null;
        // DRM lookup walks the items in order. For each item, a URL equal to url (ignoring case)
        // supplies its license with DrmRequestMode(8); failing that, a caption track named url
        // supplies it with mode 9. Example: with items [A(url x, track named u), B(url u)] and url
        // u, A is reached first and wins with mode 9. With no match the callback stays null.
        List<PlaylistItem> items = playerConfig.playerConfig.playlist;
        if (items != null) {
            search:
            for (PlaylistItem item : items) {
                String playlistUrl = item.url;
                DrmLicense license = item.drmLicense;
                if (playlistUrl != null && playlistUrl.equalsIgnoreCase(url)) {
                    proxyDrmCallback = new ProxyDrmCallback(license, new DrmRequestMode(8));
                    break;
                }
                // Items without tracks get an empty list, so the inner loop runs zero times.
                List<CaptionTrack> trackDescriptors = new ArrayList<>();

                if (item.tracks != null) {
                    trackDescriptors = item.tracks;
                }

                for (CaptionTrack track : trackDescriptors) {
                    if (url.equalsIgnoreCase(track.name)) {
                        proxyDrmCallback = new ProxyDrmCallback(license, new DrmRequestMode(9));
                        // The labelled break leaves both loops at the first track match.
                        break search;
                    }
                }
            }
        }
        DefaultDrmSessionManager drmSessionManager;
        // Any Throwable while building leaves drmSessionManager null, and that null is what the
        // media source factory below receives.
        try {
            drmSessionManager = (new DefaultDrmSessionManager.Builder()).build(proxyDrmCallback);
        } catch (Throwable error) {
            drmSessionManager = null;
        }

        Boolean crossProtocolRedirects = playerConfig.playerConfig.crossProtocolRedirects;
        // A null setting counts as false.
        boolean useCrossSiteCredentials = crossProtocolRedirects != null && crossProtocolRedirects;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        AnalyticsPlayerListener eventListener = new AnalyticsPlayerListener(trackSelector, analyticsFactory);
        Uri parsedUrl = Uri.parse(url);
        DataSource.Factory dataSourceFactory;
        boolean chunkLessPreparationEnabled = preparationConfig.isChunkLessPreparationEnabled();

        // Map the inferred ExoPlayer content type to this controller's type codes (0 SS, 1 DASH, 2 HLS, 3 other)
        if (drmStatus == -1) {
            // Example: a URL ending in .mpd is inferred as C.TYPE_DASH (0) and becomes code 1,
            // which builds a DashMediaSource below. Callers passing any value other than -1 skip
            // inference entirely.
            switch (Util.inferContentType(parsedUrl)) {
                case 0:
                    drmStatus = 1;
                    break;
                case 1:
                    drmStatus = 0;
                    break;
                case 2:
                    drmStatus = 2;
                    break;
                default:
                    drmStatus = 3;
            }
        }
        if (parsedUrl.toString().startsWith("asset:///")) {
            dataSourceFactory = new AssetDataSourceFactory(context);
        } else {
            dataSourceFactory = DataSourceFactories.createDataSourceFactory(context, requestHeaders, bandwidthMeter, useCrossSiteCredentials);
        }
        MediaSource mainMediaSource = null;
        switch (drmStatus) {
            case 0:
                // For SmoothStreaming and DASH, the manifest loads through a second factory built
                // without the bandwidth meter, while the chunks go through dataSourceFactory.
                SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), DataSourceFactories.createDataSourceFactory(context,requestHeaders,null,useCrossSiteCredentials));
                ssMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                mainMediaSource = ssMediaSourceFactory.createMediaSource(parsedUrl);
                break;
            case 1:
                DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), DataSourceFactories.createDataSourceFactory(context,requestHeaders,null,useCrossSiteCredentials));
                dashMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                mainMediaSource = dashMediaSourceFactory.createMediaSource(parsedUrl);
                break;
            case 2:
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
                hlsMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                // Chunkless preparation follows the preparation settings and is applied only to
                // HLS.
                hlsMediaSourceFactory.setAllowChunklessPreparation(chunkLessPreparationEnabled);
                mainMediaSource = hlsMediaSourceFactory.createMediaSource(parsedUrl);
                break;
            case 3:
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // This keeps progressive files that have no seek index, such as constant-bitrate
                // MP3, seekable.
                extractorsFactory.setConstantBitrateSeekingEnabled(true);
                ProgressiveMediaSource.Factory progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                progressiveMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                progressiveMediaSourceFactory.setExtractorsFactory(extractorsFactory);
                mainMediaSource = progressiveMediaSourceFactory.createMediaSource(parsedUrl);
                break;
            default:
                // Reached only when a caller passes a code outside -1 to 3.
                throw new IllegalStateException("Unsupported type: " + drmStatus);
        }
        // Load events of the main source reach the AnalyticsPlayerListener on the main handler's
        // thread; the sideloaded text sources get no such listener.
        mainMediaSource.addEventListener(mainHandler, eventListener);

        MediaSource mediaSource;
        // Without sideloaded tracks the main source plays alone. Otherwise it is merged with one
        // single-sample text source per named track; if every track name is empty, the merge holds
        // only the main source.
        if (sideloadedTracks == null || sideloadedTracks.isEmpty()) {
            mediaSource = null;
        }
        else {
            List<MediaSource> mediaSources = new ArrayList<>();
            mediaSources.add(mainMediaSource);

            for (int i = 0; i < sideloadedTracks.size(); i++) {
                CaptionTrack srcTrack = (CaptionTrack) sideloadedTracks.get(i);
                String srcTrackName = srcTrack.name;

                if (srcTrackName == null || srcTrackName.isEmpty()) {
                    continue;
                }

                String filePath = srcTrack.name;
                DataSource.Factory sideDataSourceFactory;
                // Names starting with http use a plain HTTP factory with the built user agent but
                // without the request headers. Anything else goes through
                // DefaultDataSourceFactory, which also reads file and asset URIs.
                if (filePath.startsWith("http")) {
                    sideDataSourceFactory = new DefaultHttpDataSourceFactory(MiscUtils.buildUserAgent(context));
                } else {
                    sideDataSourceFactory = new DefaultDataSourceFactory(context, MiscUtils.buildUserAgent(context));
                }
                CaptionTrack fixedTrack = srcTrack;
                if (!filePath.startsWith("/") && !filePath.contains("//")) {
                    com.google.firebase.messaging.y_2 trackBuilder = new com.google.firebase.messaging.y_2(srcTrack);
                    trackBuilder.a = "asset:///" + filePath;
                    fixedTrack = new CaptionTrack(trackBuilder);
                }

                // The format id is SIDELOADED followed by the serialized caption track.
                String strID = "SIDELOADED" + JsonMapper.serializeCaption(fixedTrack);
                String fileName = fixedTrack.name;
                String mimeType = "";
                // Extension checks run in order: .vtt first, then .srt or .txt, then .xml or
                // .dfxp. So captions.vtt.txt becomes VTT, notes.txt becomes SubRip, a.dfxp becomes
                // TTML, and any other name keeps an empty MIME type.
                if (fileName != null && !fileName.isEmpty()) {
                    if (fileName.contains(".vtt")) {
                        mimeType = MimeTypes.TEXT_VTT;
                    } else if (!fileName.contains(".srt") && !fileName.contains(".txt")) {
                        if (!fileName.contains(".xml") && !fileName.contains(".dfxp")) {
                            mimeType = "";
                        } else {
                            mimeType = MimeTypes.APPLICATION_TTML;
                        }
                    } else {
                        mimeType = MimeTypes.APPLICATION_SUBRIP;
                    }
                }

                int selectionFlags = 0;
                // Only an explicit true marks the track as default; null or false leaves the flags
                // at 0.
                Boolean isDefault = fixedTrack.selected;
                if (isDefault != null && isDefault) {
                    selectionFlags = C.SELECTION_FLAG_DEFAULT;
                }
                Format textFormat = Format.createTextSampleFormat(strID, mimeType, selectionFlags, (String)null);
                String uri = fixedTrack.name;
                SingleSampleMediaSource.Factory ssMediaFact = new SingleSampleMediaSource.Factory(sideDataSourceFactory);
                mediaSources.add(ssMediaFact.createMediaSource(Uri.parse(uri), textFormat, C.TIME_UNSET));
            }
            mediaSource = new MergingMediaSource(mediaSources.toArray(new MediaSource[0]));
        }


        // The load control comes from the preparation settings. The adaptive track selector built
        // above is shared by the player, the analytics listener and the session.
        LoadControl loadControl = preparationConfig.getLoadControl();
        MediaSource sourceToPlay = mediaSource == null ? mainMediaSource : mediaSource;
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        player.prepare(sourceToPlay);

        // The dispatcher subscribes to the player itself and adds the analytics listener as a
        // second event listener.
        PlayerEventDispatcher dispatcher = new PlayerEventDispatcher(player, eventListener);
        playerSession = new PlaybackSession(player, dispatcher, trackSelector);
        uiController.setPlaybackSession(playerSession);
        uiController.prepare();
        playerSession.setVolume(volume);
        playerSession.setPlayWhenReady(autoplay);
        // Registered as both player event listener and cues listener, this controller receives
        // state, video-size and cue callbacks from the dispatcher.
        playerSession.eventDispatcher.addPlayerEventListener(this); // add listeners
        playerSession.eventDispatcher.addCuesListener(this);
        // An analytics listener stored earlier is reattached to each new session.
        if (analyticsListener != null) {
            playerSession.eventDispatcher.addAnalyticsListener(analyticsListener);
        }
        // A positive start position seeks there; zero or a negative value calls play() instead.
        if (startPosition > 0L)
            playerSession.seekTo(startPosition);
        else
            playerSession.play();
        uiController.finishSetup();
        playerSession.start();
        // Subscribed on each load and unsubscribed in release(), so subtitle offsets follow the
        // control bar only while a session exists.
        eventBus.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, this);
        // Posted with null cues, as onCues does for a session that is not ready, so the new
        // session starts with no text shown.
        mainHandler.post(new ActionRunnable(18, this, null));
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {

            PlayerSessionListener listener = (PlayerSessionListener)iterator.next();
            // Listeners hear onSessionCreated only when showDefaultController is true; the loop
            // still runs either way.
            if (showDefaultController) {
                listener.onSessionCreated(playerSession);
            }
        }
        return playerSession;
    }

    @Override
    public void onPlayerStateChanged(int state, boolean playWhenReady) {
        // ExoPlayer's STATE_READY is 3, so the UI state changes only when the player is ready and
        // set to play.
        if (playWhenReady && state == 3) {
            uiController.setState(4);
        }

    }
    /**
     * Acts only when the flag shows a real change, so two calls with true register once and two
     * calls with false unregister once.
     */
    public void setAudioReceiverRegistered(boolean register) {
        if (register && !audioReceiverRegistered) {
            audioReceiver.register();
            audioReceiverRegistered = true;
        } else if (!register && audioReceiverRegistered) {
            audioReceiver.unregister();
            audioReceiverRegistered = false;
        }
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // There is nothing to rebuild without a session.
        if (playerSession == null) {
            return;
        }
        // The play state, position and URL are read before release(), because release() clears
        // playerSession and mediaUrl.
        boolean playWhenReady = playerSession.player.getPlayWhenReady();
        long currentPosition = playerSession.player.getCurrentPosition();
        String url = mediaUrl;
        this.release(false);
        // Reloads with type -1 so the content type is inferred again, with volume 1.0, session
        // listeners notified and the controls flag false; the stored headers and sideloaded tracks
        // are reused.
        load(url, playWhenReady, currentPosition, true, -1, requestHeaders, 1.0f, sideloadedTracks, false);


    }
    @Override
    public void onAdPlay(StateChangeEvent stateChangeEvent) {
    }

    @Override
    public void onControlBarVisibilityChanged(MuteEvent muteEvent) {
        float offset = 0;

        if (muteEvent.enabled) {
            // Lifts subtitles when the event's enabled flag is set. For example, a 48 px bar with
            // a 16 px margin gives -48+16 = -32, moving the view up 32 px; otherwise the offset
            // returns to 0.
            offset = -controlBarHeight+controlBarMargin;
        }

        // With no subtitle view yet, the offset is dropped rather than stored.
        if (subtitleView != null) {
            subtitleView.setTranslationY(offset);
        }
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener analyticsListener) {
        // The field's listener is what gets detached, not the argument. The field is cleared even
        // without a session, so later loads do not reattach it.
        if (playerSession != null && this.analyticsListener != null) {
            playerSession.eventDispatcher.detachAnalyticsListener(this.analyticsListener);
        }

        this.analyticsListener = null;
    }
    @Override
    public void removeListener(PlayerSessionListener sessionListener) {
        listeners.remove(sessionListener);

    }

    @Override
    public void release(boolean saveState) {
        // Clearing the flag lets pause() reach the UI controller again.
        cookiePolicySet = false;
        mediaUrl = null;
        // Once playerSession is null, load() may build a new session.
        if (playerSession != null) {
            playerSession.release();
            playerSession = null;
            uiController.setPlaybackSession(null);
        }
        // Matches the subscription made in load().
        eventBus.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, this);
        // saveState is passed straight through to the UI controller.
        uiController.release(saveState);
    }

}

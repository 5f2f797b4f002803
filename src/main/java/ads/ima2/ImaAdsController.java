/*
 * Drives a dynamic ad insertion stream through the IMA SDK and reports its ad events to the
 * player. setupDisplayContainer builds the SDK settings, the display container and the ads loader.
 * When the loader delivers a stream manager, onAdsManagerLoaded registers this object for its
 * errors and events and starts it. onAdEvent keeps inAdBreak in step with break start and end,
 * passes each event to the ImaDaiAdProvider tracker, which turns it into PlaybackCommands calls,
 * and publishes ad markers when cue points change. The pause and resume paths only act when the
 * tracker and stream player are present and inAdBreak is true.
 */
package ads.ima2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.events.PlaybackCommands;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import dispatch.EventListener2;

import event.bridge.AdPauseEvent;
import event.bridge.SegmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.wrapper.TaggedWrapper;

import listeners.PlayerListeners;

import cues.CaptionCue;

public final class ImaAdsController implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener, PlayerListeners.FirstFrameListener, PlayerListeners.SegmentListener {
    /**
     * Assigned in onAdsManagerLoaded; onAdEvent reads it for ad progress and cue points.
     */
    public StreamManager streamManager;
    public AdsLoader adsLoader;
    public StreamDisplayContainer displayContainer;
    public ImaSdkFactory imaSdkFactory;
    public Context context;
    public ViewGroup adContainer;
    public EventListener2 adEvents;
    public EventListener2 playerEvents;
    /**
     * Receives ad marker lists; if it is null, cue-point publishing is skipped.
     */
    public PlaybackCommands cuePointListener;
    /**
     * When set, onAdError reports the request named by daiRequestId as failed to the bridge's
     * script layer, then clears this field.
     */
    public TaggedWrapper daiPluginHolder;
    public ImaDaiAdProvider adEventTracker;
    public String daiRequestId;
    public ImaSdkSettings sdkSettings;
    public ImaVideoStreamPlayer videoStreamPlayer;
    public List overlayViews;
    /**
     * Set by AD_BREAK_STARTED, cleared by AD_BREAK_ENDED, on creation and on release; pause and
     * resume test it.
     */
    public boolean inAdBreak;

    public AdPlaybackListener adPlaybackListener;

    /**
     * Needs context, imaSdkFactory, videoStreamPlayer and adContainer to be set first. If
     * sdkSettings is missing it is created from the factory, and the player type is set on
     * whichever settings object is in use. The loader is created last because it takes the
     * finished container.
     */
    public final void setupDisplayContainer() {
        if (this.sdkSettings == null) {
            this.sdkSettings = this.imaSdkFactory.createImaSdkSettings();
        }
        this.sdkSettings.setPlayerType("DAISamplePlayer");
        StreamDisplayContainer createStreamDisplayContainer = this.imaSdkFactory.createStreamDisplayContainer();
        this.displayContainer = createStreamDisplayContainer;
        createStreamDisplayContainer.setVideoStreamPlayer(this.videoStreamPlayer);
        this.displayContainer.setAdContainer(this.adContainer);
        if (this.overlayViews != null) {
            for (View view : (List<View>) this.overlayViews) {
                this.displayContainer.registerVideoControlsOverlay(view);
            }
        }
        this.adsLoader = this.imaSdkFactory.createAdsLoader(this.context, this.sdkSettings, this.displayContainer);
    }

    /**
     * Segment events are accepted and ignored.
     */
    @Override
    public final void onSegment(SegmentEvent segmentEvent) {
    }

    /**
     * Only acts mid-break with a tracker and player present. It restarts playback, sets
     * play-when-ready, and passes a synthetic RESUMED event through onAdEvent. It re-enables the
     * tracker only after that, so ordinal-21 progress reports start again.
     */
    public final void handleContentResumed() {
        if (this.adEventTracker != null && this.videoStreamPlayer != null && this.inAdBreak) {
            this.videoStreamPlayer.playbackController.play();
            this.videoStreamPlayer.positionSource.setPlayWhenReady(true);
            this.onAdEvent(new ResumedAdEvent(this));
            this.adEventTracker.enabled = true;
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // The tracker records the error first, then the listener is notified, and last the script
        // side is told the request failed.
        this.adEventTracker.reportError(adErrorEvent);
        String.format("Error: %s\n", adErrorEvent.getError().getMessage());
        AdPlaybackListener adPlaybackListener = this.adPlaybackListener;
        if (adPlaybackListener != null) {
            adPlaybackListener.onAdRequest();
        }
        if (this.daiPluginHolder != null) {
            ((ImaDaiJsBridge) this.daiPluginHolder.target).playerCore.a("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('" + this.daiRequestId + "', false);");
            this.daiPluginHolder = null;
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        VideoProgressUpdate contentProgress;
        // Content progress is read at event time and stored on the tracker before its reports are
        // built.
        contentProgress = this.displayContainer.getVideoStreamPlayer().getContentProgress();
        switch (adEvent.getType()) {
            case AD_BREAK_STARTED:
                this.inAdBreak = true;
                break;
            case AD_BREAK_ENDED:
                this.inAdBreak = false;
                break;
        }
        StreamManager streamManager = this.streamManager;
        ImaDaiAdProvider imaDaiAdProvider = this.adEventTracker;
        // getClass throws NullPointerException when no tracker is set, so every event requires a
        // tracker.
        imaDaiAdProvider.getClass();
        AdEvent.AdEventType type = adEvent.getType();
        Ad ad = adEvent.getAd();
        imaDaiAdProvider.progress = contentProgress;
        // Cases are ordinals of AdEvent.AdEventType
        int ordinal = type.ordinal();
        PlaybackCommands playbackCommands = imaDaiAdProvider.bridge;
        // Ordinals not listed are ignored here. Case 11 turns off the tracker's enabled flag and
        // case 12 turns it back on; case 21 checks that flag before asking the stream manager for
        // progress.
        switch (ordinal) {
            case 2:
                playbackCommands.setSubtitle(imaDaiAdProvider.buildEventJson(ad, null));
                break;
            case 3:
                playbackCommands.setRate(imaDaiAdProvider.buildEventJson(ad, null));
                break;
            case 11:
                imaDaiAdProvider.enabled = false;
                // Sends the event with a state change from PLAYING to PAUSED attached as extra
                // fields.
                HashMap hashMap = new HashMap();
                hashMap.put("oldstate", "PLAYING");
                hashMap.put("newstate", "PAUSED");
                playbackCommands.loadItem(imaDaiAdProvider.buildEventJson(ad, hashMap));
                break;
            case 12:
                imaDaiAdProvider.enabled = true;
                imaDaiAdProvider.reportPlaying(ad);
                break;
            case 14:
                playbackCommands.setAudioTrack(imaDaiAdProvider.buildEventJson(ad, null));
                break;
            case 15:
                playbackCommands.setCaptionsTrack(imaDaiAdProvider.buildEventJson(ad, null));
                imaDaiAdProvider.reportPlaying(ad);
                break;
            case 21:
                if (imaDaiAdProvider.enabled) {
                    // Position and duration come from the stream manager, not from the event.
                    AdProgressInfo adProgressInfo = streamManager.getAdProgressInfo();
                    imaDaiAdProvider.reportProgress(adProgressInfo.getCurrentTime(), adProgressInfo.getDuration());
                    break;
                }
                break;
            case 23:
                playbackCommands.setFormat(imaDaiAdProvider.buildEventJson(ad, null));
                break;
            case 24:
                playbackCommands.hideMenu(imaDaiAdProvider.buildEventJson(ad, null));
                break;
        }
        // Cue-point changes are handled after the switch, separately from it.
        if (adEvent.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED) {
            PlaybackCommands playbackCommands2 = this.cuePointListener;
            if (playbackCommands2 != null) {
                List<CuePoint> cuePoints = this.streamManager.getCuePoints();
                if (cuePoints != null) {
                    ArrayList arrayList = new ArrayList();
                    int i = 0;
                    while (i < cuePoints.size()) {
                        CuePoint cuePoint = cuePoints.get(i);
                        // Cue points starting at exactly 0.0 are skipped. Every other one becomes
                        // a marker labelled with its start time as text, e.g. 30.0 gives "30.0".
                        if (cuePoint.getStartTime() != 0.0d) {
                            arrayList.add(new CaptionCue(String.valueOf(cuePoint.getStartTime()), "Advertisement", "ads"));
                        }
                        i++;
                    }
                    // The whole marker list is replaced, even when it is empty because every cue
                    // point started at zero.
                    playbackCommands2.setPlaylist(arrayList);
                }
            }
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listeners are added before init, so events and errors raised during init reach this
        // object.
        this.streamManager = adsManagerLoadedEvent.getStreamManager();
        this.streamManager.addAdErrorListener(this);
        this.streamManager.addAdEventListener(this);
        this.streamManager.init();
    }

    /**
     * First-frame events are accepted and ignored.
     */
    @Override
    public final void onFirstFrame(AdPauseEvent adPauseEvent) {
    }
}

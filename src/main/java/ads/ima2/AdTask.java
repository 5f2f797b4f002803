/*
 * Runs one action on an ImaDaiJsBridge's DAI controller, picked by the integer code given at
 * construction. The bridge's adsStreamHolder field is the shared state. Create stores a fully
 * wired ImaAdsController there, and release tears it down and nulls it. Pause and resume act on it
 * only while it exists and is inside an ad break. Each branch reads the field when it runs, so
 * what pause, resume or release does depends on whether a create ran before it.
 */
package ads.ima2;

import app.events.PlaybackCommands;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;
import com.longtailvideo.jwplayer.ima.dai.PrivateLifecycleObserverDc;

import callbacks.DrmRequestMode;

import java.util.ArrayList;
import java.util.List;

import dispatch.EventListener2;

import ads.plugin.AdsPlugin;

public final class AdTask implements Runnable {
    /**
     * The code that run switches on; every value other than 0, 1 and 2 builds a new controller.
     */
    public final int action;
    /**
     * The bridge whose holder field, services and settings each action reads or replaces.
     */
    public final ImaDaiJsBridge owner;

    public AdTask(ImaDaiJsBridge imaDaiJsBridge, int i) {
        this.action = i;
        this.owner = imaDaiJsBridge;
    }

    // 0: resume the ad, 1: release the controller, 2: pause the ad, otherwise: create a new controller
    @Override
    public final void run() {
        int i = this.action;
        ImaDaiJsBridge imaDaiJsBridge = this.owner;
        switch (i) {
            case 0:
                // Like release, resume does nothing when no controller exists.
                if (imaDaiJsBridge.adsStreamHolder != null) {
                    imaDaiJsBridge.adsStreamHolder.handleContentResumed();
                }
                return;
            case 1:
                ImaAdsController imaAdsController = imaDaiJsBridge.adsStreamHolder;
                if (imaAdsController != null) {
                    // Clearing the flag makes the inAdBreak checks in pause and resume false for
                    // this controller from now on.
                    imaAdsController.inAdBreak = false;
                    AdsLoader adsLoader = imaAdsController.adsLoader;
                    // The loader is told content is complete and both listener registrations are
                    // undone before the reference is dropped, so it stops calling back into this
                    // controller.
                    if (adsLoader != null) {
                        adsLoader.contentComplete();
                        adsLoader.removeAdErrorListener(imaAdsController);
                        adsLoader.removeAdsLoadedListener(imaAdsController);
                        imaAdsController.adsLoader = null;
                    }
                    BaseManager streamManager = imaAdsController.streamManager;
                    if (streamManager != null) {
                        streamManager.destroy();
                        imaAdsController.streamManager = null;
                    }
                    // Undoes the two registrations the create branch makes, using the same
                    // dispatcher field and event pairs.
                    imaAdsController.adEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, imaAdsController);
                    imaAdsController.playerEvents.removeListener(PlayerEvent.FIRST_FRAME, imaAdsController);
                    ImaVideoStreamPlayer imaVideoStreamPlayer = imaAdsController.videoStreamPlayer;
                    if (imaVideoStreamPlayer != null) {
                        imaVideoStreamPlayer.adsPlugin.removeListener(imaVideoStreamPlayer);
                    }
                    // With the holder null, later pause, resume or release calls do nothing until
                    // a create runs.
                    imaDaiJsBridge.adsStreamHolder = null;
                    return;
                }
                return;
            case 2:
                ImaAdsController imaAdsController2 = imaDaiJsBridge.adsStreamHolder;
                if (imaAdsController2 == null) {
                    return;
                }
                ImaDaiAdProvider imaDaiAdProvider = imaAdsController2.adEventTracker;
                // Pause needs a tracker, a player and an active break. Disabling the tracker stops
                // the ordinal-21 progress reports in onAdEvent. A synthetic PAUSED event is then
                // passed through onAdEvent as if the SDK had sent it.
                if (imaDaiAdProvider != null && imaAdsController2.videoStreamPlayer != null && imaAdsController2.inAdBreak) {
                    imaDaiAdProvider.enabled = false;
                    imaAdsController2.onAdEvent(new PausedAdEvent(imaAdsController2));
                    return;
                }
                return;
            default:
                // Create path: it gathers the bridge's collaborators, builds the stream player and
                // the controller, wires them together, registers listeners, and stores the
                // controller last.
                List overlayViews = imaDaiJsBridge.adRequestHandler.a();
                PlaybackCommands playbackCommands = imaDaiJsBridge.playerSession;
                EventListener2 eventDispatcher = imaDaiJsBridge.playlistEvents;
                EventListener2 eventDispatcher2 = imaDaiJsBridge.playerEvents;
                AdsPlugin adsPlugin = imaDaiJsBridge.adsPlugin;
                ImaSdkSettings imaSdkSettings = imaDaiJsBridge.sdkSettings;
                // The same DrmRequestMode instance goes to the stream player and also becomes the
                // controller's adPlaybackListener.
                DrmRequestMode drmRequestMode = new DrmRequestMode(7);
                ArrayList arrayList = new ArrayList();
                ImaVideoStreamPlayer imaVideoStreamPlayer2 = new ImaVideoStreamPlayer(arrayList, drmRequestMode, adsPlugin, eventDispatcher2, eventDispatcher, playbackCommands);
                // These fields are assigned before setupDisplayContainer because it reads context,
                // sdkSettings, imaSdkFactory, videoStreamPlayer and adContainer.
                ImaAdsController imaAdsController4 = new ImaAdsController();
                imaAdsController4.inAdBreak = false;
                imaAdsController4.context = imaDaiJsBridge.context;
                imaAdsController4.cuePointListener = playbackCommands;
                // The names cross here. The controller's playerEvents gets the bridge's
                // playlistEvents dispatcher, and its adEvents gets the bridge's playerEvents
                // dispatcher. Release removes listeners through these same controller fields.
                imaAdsController4.playerEvents = eventDispatcher;
                imaAdsController4.adEvents = eventDispatcher2;
                imaAdsController4.adContainer = imaDaiJsBridge.container;
                imaAdsController4.sdkSettings = imaSdkSettings;
                imaAdsController4.imaSdkFactory = ImaSdkFactory.getInstance();
                imaAdsController4.videoStreamPlayer = imaVideoStreamPlayer2;
                imaAdsController4.adPlaybackListener = drmRequestMode;
                imaAdsController4.setupDisplayContainer();
                ImaDaiAdProvider imaDaiAdProvider2 = new ImaDaiAdProvider(playbackCommands);
                // The tracker starts enabled, so progress is reported from the first progress
                // event.
                imaDaiAdProvider2.enabled = true;
                imaDaiAdProvider2.lastAdId = "";
                imaAdsController4.adEventTracker = imaDaiAdProvider2;
                imaAdsController4.overlayViews = overlayViews;
                // The observer holds the controller and is added to the bridge's lifecycle.
                PrivateLifecycleObserverDc privateLifecycleObserverDc = new PrivateLifecycleObserverDc();
                privateLifecycleObserverDc.daiManager = imaAdsController4;
                imaDaiJsBridge.lifecycle.addObserver(privateLifecycleObserverDc);
                imaAdsController4.adEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, imaAdsController4);
                imaAdsController4.playerEvents.addListener(PlayerEvent.FIRST_FRAME, imaAdsController4);
                // The controller is published only once fully wired, so no other action sees a
                // half-built one.
                imaDaiJsBridge.adsStreamHolder = imaAdsController4;
                return;
        }
    }
}

/*
 * Turns IMA ad events for one AdsManager into session reports and controller actions. A first
 * switch, on the event type's ordinal, sends JSON built by the session's buildEventJson to the
 * player bridge and maintains the session's pendingAd. A second switch, on the named type, drives
 * the controller: it starts playback on load when autoplay is set, blocks or unblocks content,
 * resumes playback, and on completion moves to the next queued break.
 */
package ads2;

import android.util.Log;

import androidx.leanback.widget.p1_2;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.jwplayer.pub.api.media.ads.AdPosition;

import ads.ima.ImaAdEventReporter;
import app.events.PlaybackCommands;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class AdEventHandler implements AdEvent.AdEventListener {

    public final AdController controller;

    /**
     * The manager this handler was registered on; start() on LOADED is called on this instance
     * directly.
     */
    public final AdsManager adsManager;

    public AdEventHandler(AdController adController, AdsManager adsManager) {
        this.controller = adController;
        this.adsManager = adsManager;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        HashMap hashMap;
        if (adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS) {
            Log.e("IMADBG", "Event: " + adEvent.getType());
        }
        AdController adController = controller;
        ImaAdEventReporter session = adController.adSession;
        AdPosition position = adController.adPosition;
        // currentItem must be non-null when any event arrives, because its position is read before
        // either switch.
        String position2 = adController.currentItem.getPosition();

        AdEvent.AdEventType eventType = adEvent.getType();
        adEvent.getAd();
        // Report the event to the player bridge, keyed on the ordinal of its type
        switch (eventType.ordinal()) {
            case 2:
                session.bridge.setSubtitle(session.buildEventJson(adEvent.getAd(), null));
                break;
            case 3:
                // Clearing pendingAd here keeps case 6 from sending setRate again for an ad that
                // has already been reported.
                session.pendingAd = null;
                session.bridge.setRate(session.buildEventJson(adEvent.getAd(), null));
                session.controller.b(adEvent.getAd());
                break;
            case 6:
                // Sends setRate again for the ad stored by case 15, but only while one is still
                // pending.
                if (session.pendingAd != null) {
                    session.bridge.setRate(session.buildEventJson(session.pendingAd, null));
                }
                break;
            case 8:
                Objects.toString(adEvent.getAdData());
                break;
            case 11:
                // A fixed PLAYING to PAUSED transition is added to the event JSON.
                hashMap = new HashMap();
                hashMap.put("oldstate", "PLAYING");
                hashMap.put("newstate", "PAUSED");
                session.bridge.loadItem(session.buildEventJson(adEvent.getAd(), hashMap));
                break;
            case 12:
                session.reportPlaying(adEvent.getAd());
                break;
            case 14:
                session.pendingAd = null;
                session.bridge.setAudioTrack(session.buildEventJson(adEvent.getAd(), null));
                session.controller.b(adEvent.getAd());
                break;
            case 15:
                Ad ad2 = adEvent.getAd();
                p1_2 podTracker = session.controller;
                // This runs only while b is 0. If c still holds 1, it is replaced by the pod's
                // total ad count when pod info exists, and the reporter held in d sends setFormat.
                // Afterwards the ad becomes pendingAd and is reported as started and then playing.
                if (podTracker.b == 0) {
                    if (podTracker.c == 1) {
                        AdPodInfo adPodInfo = ad2.getAdPodInfo();
                        if (adPodInfo != null) {
                            podTracker.c = adPodInfo.getTotalAds();
                        }
                    }
                    ImaAdEventReporter adSession = (ImaAdEventReporter) podTracker.d;
                    String buildEventJson = adSession.buildEventJson(ad2, null);
                    adSession.bridge.setFormat(buildEventJson);
                }
                session.pendingAd = adEvent.getAd();
                session.reportAdStart(adEvent.getAd());
                session.reportPlaying(adEvent.getAd());
                break;
            case 20:
                hashMap = new HashMap();
                // Both values are lower-cased with Locale.US, so the text does not depend on the
                // device locale; offset is the current break's position string.
                hashMap.put("adposition", position.toString().toLowerCase(Locale.US));
                hashMap.put("offset", position2.toLowerCase(Locale.US));
                PlaybackCommands playbackCommands = session.bridge;
                String format = session.buildEventJson(null, hashMap);
                playbackCommands.setPlaybackMode(format);
                break;
        }

        switch (adEvent.getType()) {
            case LOADED:
                // Whichever comes second starts playback: requestAds starts only if adsLoaded is
                // already true, and LOADED starts only if autoPlay is already set.
                adController.adsLoaded = true;
                if (adController.autoPlay) {
                    adsManager.start();
                    break;
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                adController.playbackController.jsExecutor.a("playerInstance.plugins.imaPluginSdk.blockContent();");
                break;
            case CONTENT_RESUME_REQUESTED:
                // This tears down only when no breaks are queued; otherwise the manager stays in
                // place until ALL_ADS_COMPLETED moves on.
                adController.destroyManagerIfIdle();
                return;
            case RESUMED:
                adController.sessionHost.resumePlayback();
                return;
            case ALL_ADS_COMPLETED:
                // With currentItem cleared, the next requestAds treats any break as new. The old
                // loader is released before playNextItem creates the next one or finds the queue
                // empty.
                adController.currentItem = null;
                adController.releaseLoader();
                adController.playNextItem();
                break;
            default:
                break;
        }
    }
}

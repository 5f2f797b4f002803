/*
 * Groups single-method callback interfaces for ad events, each extending EventListener so it can
 * be passed wherever an EventListener is taken. The outer class has no members of its own and
 * serves only as a namespace, so callers name the interfaces as AdListeners.AdErrorListener and so
 * on.
 */
package listeners;

import event.bridge.AdBreakEvent;
import event.bridge.AdClientEvent;
import event.bridge.AdDismissEvent;
import event.bridge.AdSkipEvent;
import event.bridge.AdStartEvent;
import event.bridge.IdleEvent;
import event.bridge.MessageEvent;
import event.bridge.RangeEvent;
import event.bridge.StateChangeEvent;
import event.bridge.TrackEvent;
import events.EventListener;

/**
 * The listener interfaces of the ad events (see com.longtailvideo.jwplayer.core.events.AdEvent).
 */
public final class AdListeners {

    public interface AdBreakEndListener extends EventListener {
        void onAdBreakEnd(AdClientEvent event);
    }

    /**
     * This and the other parameterless callbacks here (companions, meta, request, schedule,
     * started, viewable impression, warning, before-complete, before-play) carry no event object,
     * so an implementer learns only that the event happened.
     */
    public interface AdBreakIgnoredListener extends EventListener {
        void onAdBreakIgnored();
    }

    public interface AdBreakStartListener extends EventListener {
        void onAdBreakStart(AdSkipEvent event);
    }

    public interface AdClickListener extends EventListener {
        void onAdClick(IdleEvent event);
    }

    public interface AdCompanionsListener extends EventListener {
        void onAdCompanions();
    }

    public interface AdCompleteListener extends EventListener {
        void onAdComplete(AdDismissEvent event);
    }

    /**
     * Errors arrive with a MessageEvent, while warnings go to AdWarningListener, which passes no
     * event.
     */
    public interface AdErrorListener extends EventListener {
        void onAdError(MessageEvent event);
    }

    public interface AdImpressionListener extends EventListener {
        void onAdImpression(AdBreakEvent event);
    }

    public interface AdMetaListener extends EventListener {
        void onAdMeta();
    }

    public interface AdPauseListener extends EventListener {
        void onAdPause(AdStartEvent event);
    }

    public interface AdRequestListener extends EventListener {
        void onAdRequest();
    }

    public interface AdScheduleListener extends EventListener {
        void onAdSchedule();
    }

    public interface AdSkippedListener extends EventListener {
        void onAdSkipped(TrackEvent event);
    }

    public interface AdStartedListener extends EventListener {
        void onAdStarted();
    }

    public interface AdTimeListener extends EventListener {
        void onAdTime(RangeEvent event);
    }

    public interface AdViewableImpressionListener extends EventListener {
        void onAdViewableImpression();
    }

    public interface AdWarningListener extends EventListener {
        void onAdWarning();
    }

    public interface BeforeCompleteListener extends EventListener {
        void onBeforeComplete();
    }

    public interface BeforePlayListener extends EventListener {
        void onBeforePlay();
    }

    /**
     * Unlike its neighbours it is not named after its method: implementers write onAdPlay, which
     * receives a StateChangeEvent.
     */
    public interface PlayerStateListener extends EventListener {
        void onAdPlay(StateChangeEvent event);
    }
}

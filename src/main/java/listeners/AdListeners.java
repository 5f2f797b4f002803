package listeners;

import events.EventListener;
import event.bridge.MessageEvent;

/**
 * The listener interfaces of the ad events (see com.longtailvideo.jwplayer.core.events.AdEvent).
 */
public final class AdListeners {

    public interface AdBreakEndListener extends EventListener {
    }

    public interface AdBreakIgnoredListener extends EventListener {
    }

    public interface AdBreakStartListener extends EventListener {
    }

    public interface AdClickListener extends EventListener {
    }

    public interface AdCompanionsListener extends EventListener {
    }

    public interface AdCompleteListener extends EventListener {
    }

    public interface AdErrorListener extends EventListener {
        void onAdError(MessageEvent event);
    }

    public interface AdImpressionListener extends EventListener {
    }

    public interface AdMetaListener extends EventListener {
    }

    public interface AdPauseListener extends EventListener {
    }

    public interface AdRequestListener extends EventListener {
    }

    public interface AdScheduleListener extends EventListener {
    }

    public interface AdSkippedListener extends EventListener {
    }

    public interface AdStartedListener extends EventListener {
    }

    public interface AdTimeListener extends EventListener {
    }

    public interface AdViewableImpressionListener extends EventListener {
    }

    public interface AdWarningListener extends EventListener {
    }

    public interface BeforeCompleteListener extends EventListener {
    }

    public interface BeforePlayListener extends EventListener {
    }

    public interface PlayerStateListener extends EventListener {
    }
}

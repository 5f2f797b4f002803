/*
 * Routes ad player events to registered listeners. The dispatcher keeps no state, and the Handler
 * goes straight to EventListener2. For each call, dispatchEvent matches the AdEvent constant to
 * one case. It casts the payload to that case's bridge event class, then calls the matching
 * callback on every listener in the set's iteration order. Some callbacks receive the cast payload
 * and others take no argument.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.AdEvent;
import dispatch.EventListener2;
import event.bridge.AdBreakEvent;
import event.bridge.AdClientEvent;
import event.bridge.AdDismissEvent;
import event.bridge.AdMuteEvent;
import event.bridge.AdSkipEvent;
import event.bridge.AdStartEvent;
import event.bridge.BeforePlayEvent;
import event.bridge.CastEvent;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.IdleEvent;
import event.bridge.LoadedEvent;
import event.bridge.MessageEvent;
import event.bridge.PlaylistItemsEvent;
import event.bridge.PlaylistLoadEvent;
import event.bridge.RangeEvent;
import event.bridge.ReadyEvent;
import event.bridge.RebufferEvent;
import event.bridge.ReplayEvent;
import event.bridge.StateChangeEvent;
import event.bridge.TrackEvent;
import event.bridge.ViewableEvent;

/**
 * Each case fixes three things: the payload class, the listener interface and the callback. When a
 * constant is moved or added, all three must change together.
 */
public final class AdEventDispatcher extends EventListener2 {
	public AdEventDispatcher (Handler handler) {
		super(handler);
	}

	/**
	 * Every cast here is unchecked at compile time. A wrong payload class throws before any
	 * listener runs, but a listener missing its interface throws partway through the loop.
	 */
	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		// type must be an AdEvent constant. Any other enum throws here, so no listener runs.
		AdEvent adEventEnum = (AdEvent) type;
		// A null type passes the cast above but makes this switch throw a NullPointerException.
		switch(adEventEnum) {
			case AD_BREAK_START:
				// A null event passes this cast, so the listeners receive null. A non-null event
				// of another class throws ClassCastException here.
				AdSkipEvent adSkipEvent = (AdSkipEvent) event;
				// An empty set calls nothing. If the third listener of five lacks the interface,
				// the first two have already been notified when the exception escapes.
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdBreakStartListener) listener).onAdBreakStart(adSkipEvent);
				}
				break;
			case AD_BREAK_END:
				AdClientEvent adClientEvent = (AdClientEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdBreakEndListener) listener).onAdBreakEnd(adClientEvent);
				}
				break;
			case AD_BREAK_IGNORED:
				// The cast is kept even though onAdBreakIgnored takes no argument. It still
				// rejects a payload that is not a ReadyEvent before any listener is called.
				ReadyEvent readyEvent = (ReadyEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdBreakIgnoredListener) listener).onAdBreakIgnored();
				}
				break;
			case AD_CLICK:
				IdleEvent idleEvent = (IdleEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdClickListener) listener).onAdClick(idleEvent);
				}
				break;
			case AD_COMPANIONS:
				PlaylistLoadEvent playlistLoadEvent = (PlaylistLoadEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdCompanionsListener) listener).onAdCompanions();
				}
				break;
			case AD_COMPLETE:
				AdDismissEvent adDismissEvent = (AdDismissEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdCompleteListener) listener).onAdComplete(adDismissEvent);
				}
				break;
			case AD_ERROR:
				MessageEvent messageEvent = (MessageEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdErrorListener) listener).onAdError(messageEvent);
				}
				break;
			case AD_WARNING:
				CastEvent castEvent = (CastEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdWarningListener) listener).onAdWarning();
				}
				break;
			case AD_IMPRESSION:
				AdBreakEvent adBreakEvent = (AdBreakEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdImpressionListener) listener).onAdImpression(adBreakEvent);
				}
				break;
			case AD_META:
				BeforePlayEvent beforePlayEvent = (BeforePlayEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdMetaListener) listener).onAdMeta();
				}
				break;
			case AD_PAUSE:
				AdStartEvent adStartEvent = (AdStartEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdPauseListener) listener).onAdPause(adStartEvent);
				}
				break;
			case AD_PLAY:
				StateChangeEvent stateChangeEvent = (StateChangeEvent) event;
				// AD_PLAY listeners must implement PlayerStateListener, not a listener named after
				// the case.
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.PlayerStateListener) listener).onAdPlay(stateChangeEvent);
				}
				break;
			case AD_REQUEST:
				ReplayEvent replayEvent = (ReplayEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdRequestListener) listener).onAdRequest();
				}
				break;
			case AD_SCHEDULE:
				PlaylistItemsEvent playlistItemsEvent = (PlaylistItemsEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdScheduleListener) listener).onAdSchedule();
				}
				break;
			case AD_SKIPPED:
				TrackEvent trackEvent = (TrackEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdSkippedListener) listener).onAdSkipped(trackEvent);
				}
				break;
			case AD_STARTED:
				AdMuteEvent adMuteEvent = (AdMuteEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdStartedListener) listener).onAdStarted();
				}
				break;
			case AD_TIME:
				RangeEvent rangeEvent = (RangeEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdTimeListener) listener).onAdTime(rangeEvent);
				}
				break;
			case BEFORE_PLAY:
				LoadedEvent loadedEvent = (LoadedEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.BeforePlayListener) listener).onBeforePlay();
				}
				break;
			case BEFORE_COMPLETE:
				ViewableEvent viewableEvent = (ViewableEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.BeforeCompleteListener) listener).onBeforeComplete();
				}
				break;
			case AD_VIEWABLE_IMPRESSION:
				RebufferEvent rebufferEvent = (RebufferEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.AdListeners.AdViewableImpressionListener) listener).onAdViewableImpression();
				}
				break;
			// AdEvent constants not named above reach no listener and raise no error.
			default:
				break;
		}
	}
}

/*
 * Specializes the ad reporter for IMA ads played through an ImaVideoAdPlayer. The constructor
 * links itself into that player as its eventReporter. It also wires a ControlsAutoHider to
 * viewable events from one dispatcher and to ad play, pause and complete events from the other.
 * Every JSON build first samples progress from the player, and reportError passes control to the
 * p1_2 controller after the bridge report.
 */
package ads.ima;

import android.os.Handler;

import androidx.leanback.widget.p1_2;

import app.runnables.DelayedRunnable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;
import dispatch.EventListener2;
import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.ViewableEvent;

import java.util.HashMap;

import app.controls.ControlsAutoHider;
import app.events.PlaybackCommands;

/**
 * Catch and forward Ima Ad events
 */
public final class ImaAdEventReporter extends AdEventReporter {

	public final ImaVideoAdPlayer adPlayer;
	public final AdPosition adPosition;
	public final p1_2 controller;
	public final ControlsAutoHider playerListener;
	
	public Ad currentAd = null;
	
	@Override
	public final String buildEventJson(Ad ad, HashMap adInfoExtras) {
		// getAdProgress also pushes the sample to every registered IMA callback, so building any
		// event JSON also emits onAdProgress.
		progress = adPlayer.getAdProgress();
		clientName = "GOOGIMA_SDKS";
		return super.buildEventJson(ad, adInfoExtras);
	}

	@Override
	public final String getAdPosition2(AdPodInfo adPodInfo) {
		// The pod info is ignored: every ad reported here carries the position fixed at
		// construction.
		return adPosition.toString();
	}
	
	public ImaAdEventReporter(final String inTag, final PlaybackCommands bridge, final EventListener2 oEvents, final EventListener2 oViewEvent, final ImaVideoAdPlayer imaVideoAdPlayer, AdPosition position, int maxRetries)
	{
		super(bridge);
	
		tag = inTag;
		adPlayer = imaVideoAdPlayer;
		adPosition = position;
		controller = new p1_2(this, maxRetries);
		// The player passes this reporter to each PositionWorker it creates, so this link must
		// exist before playback first becomes ready with autoPlay.
		adPlayer.eventReporter = this;
		
		final DelayedRunnable timeoutRunnable = new DelayedRunnable(this, 26);
		ControlsAutoHider autoHider = new ControlsAutoHider();
		autoHider.handler = new Handler();
		autoHider.visible = true;
		autoHider.playing = false;
		autoHider.runnable = null;
		autoHider.paused = false;
		autoHider.firstDispatcher = oEvents;
		autoHider.secondDispatcher = oViewEvent;
		oViewEvent.addListener(ViewableEvent.VIEWABLE, autoHider);
		oEvents.addListener(AdEvent.AD_COMPLETE, autoHider);
		oEvents.addListener(AdEvent.AD_PAUSE, autoHider);
		oEvents.addListener(AdEvent.AD_PLAY, autoHider);
		// The hider's runnable is null while its listeners are registered and is set only here.
		autoHider.runnable = timeoutRunnable;
		playerListener = autoHider;
	}
	
	@Override
	public final void reportError(AdErrorEvent event) {
		super.reportError(event);
		controller.b(null);
	}
	
	public final void reportAdStart(Ad ad) {
		currentAd = ad;
		
		String eventJson = buildEventJson(ad, null);
		bridge.setCaptionsTrack(eventJson);
	}

	public Ad pendingAd;
	
}

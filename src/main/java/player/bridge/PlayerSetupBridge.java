/*
 * Connects the web player's setup to the native side. The constructor registers for
 * SetupEvent.READY. storeKeyInformation is called from JavaScript: it checks the edition against
 * those allowed for SETUP and logs any license problems. It then stores a LicenseInfo on the
 * provider and replays the single deferred call. onReady marks the provider ready, shows the
 * controls and replays the queued calls. It then sends orientation and connection type through the
 * JS bridge, creates the f0_2 once and tracks "se" when ads are scheduled.
 */
package player.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.leanback.widget.f0_2;

import com.longtailvideo.jwplayer.f.a.a_2;
import com.longtailvideo.jwplayer.feature.PlayerFeature;
import com.sydarix.tvaplus.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util2.MiscUtils;

import event.bridge.LevelEvent;

import app.events.AdPlaybackController;
import app.ads.Task;
import app.events.EventBinding;
import app.events.WebPlayerProvider;

import app.events2.SetupEventDispatcher;

import license.FeatureCheck;

import licensing.LicenseInfo;

import listeners.PlayerListeners;

public final class PlayerSetupBridge implements PlayerListeners.ControlBarEventListener
{
	public final Context context;
	public AdPlaybackController playerState;

	/**
	 * playerState is not set here and must be assigned before either callback runs, because both
	 * dereference it.
	 */
	public PlayerSetupBridge(Context context, SetupEventDispatcher dispatcher)
	{
		this.context = context;
      dispatcher.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, this);
	}

	@JavascriptInterface
	public final void storeWebplayerVersion(String version)
	{

	}

	/**
	 * The edition match ignores case because the name is upper-cased with Locale.US, which keeps
	 * the mapping independent of the device locale.
	 */
	@JavascriptInterface
   public final void storeKeyInformation(String edition, String key, long expiration)
   {
		a_2 licenseType;
      // "ADS" in any case is renamed to LEGACY_ADS before the lookup; Enum.valueOf throws
      // IllegalArgumentException for a name with no matching constant.
      if (edition.toUpperCase(Locale.US).equals("ADS"))
      {
         edition = "LEGACY_ADS";
      }

      licenseType = a_2.valueOf(edition.toUpperCase(Locale.US));
		LicenseInfo licenseInfo = new LicenseInfo(licenseType);
      // Check whether the edition is allowed for player setup
      HashMap featureMap = FeatureCheck.editionsByFeature;
      a_2[] allowedEditions = (a_2[]) featureMap.get(PlayerFeature.SETUP);
      boolean flag = false;
      // Linear scan of the editions allowed for SETUP; a disallowed edition is only logged, and
      // the method still goes on to store it.
      for (a_2 allowed : allowedEditions)
      {
         if (allowed == licenseType)
         {
            flag = true;
            break;
         }
      }
      Context context = this.context;
		if (!flag) {
			Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, licenseType));
		}

      // INVALID with a positive expiration reports expiry. Any edition other than TRIAL or
      // DEVELOPER that carries a positive expiration reports that it contains one. An expiration
      // of zero or less logs nothing.
      if (licenseType == a_2.INVALID && expiration > 0L) {
         Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
      } else if (licenseType != a_2.TRIAL && licenseType != a_2.DEVELOPER) {
         if (expiration > 0L) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
         }
      }

      // Store license info and run the call held back until the license was known
      WebPlayerProvider playerProvider = this.playerState.webPlayerProvider;
      playerProvider.licenseProvider = licenseInfo;
      Task callQueue = playerProvider.pendingQueue;
      EventBinding deferredCall = (EventBinding) callQueue.state;
      // Only one deferred call is held in state; it is replayed with false as the third argument
      // and then cleared, so it runs once.
      if (deferredCall != null)
      {
         com.longtailvideo.jwplayer.core.g_2 target = (com.longtailvideo.jwplayer.core.g_2) callQueue.target;
         target.b(deferredCall.name, deferredCall.enabled, false, deferredCall.listeners);
         callQueue.state = null;
      }
      // The first notice is logged only for FREE, PLATINUM and PREMIUM; the second is logged for
      // every edition.
      boolean checkEosLicenses = Arrays.asList(new String[]{"FREE", "PLATINUM", "PREMIUM"}).contains(licenseType.name());
      Context cxt = this.playerState.context;
      if (checkEosLicenses) {
         Log.e("Important", cxt.getResources().getString(R.string.eos_console_message));
		}
      Log.e("Important", cxt.getResources().getString(R.string.amazon_sdk_notice));
	}

	@Override
	public final void onReady(LevelEvent levelEvent)
	{
		AdPlaybackController playerState = this.playerState;
      WebPlayerProvider playerProvider = playerState.webPlayerProvider;
		playerProvider.ready = true;
      playerState.controlsView.setVisibility(View.VISIBLE);
      // Run the calls queued before the player was ready
      Task callQueue = playerProvider.pendingQueue;
      // Queued calls in owner are replayed in list order with true as the third argument, then the
      // list is cleared so a later READY does not replay them.
      for (EventBinding call : (List<EventBinding>) callQueue.owner)
      {
         ((com.longtailvideo.jwplayer.core.g_2) callQueue.target).b(call.name, call.enabled, true, call.listeners);
      }
      ((List) callQueue.owner).clear();
      Context context = playerState.context;

		// Orientation is sent only when the context is an Activity, because the rotation is read
		// from its display.
		if (context instanceof Activity)
      {
         int code = MiscUtils.getDisplayRotationCode((Activity) context);
			playerState.jsBridge.sendOrientation(MiscUtils.getOrientationIndex(code));
		}

		// The f0_2 is created on the first READY only and kept for later ones.
		if (playerState.leanbackWidget == null)
		{
			playerState.leanbackWidget = new f0_2(context, playerState.lifecycle, playerState.handler, playerState.jsBridge);
		}

		ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);

		int networkType;
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Example: no active network gives 0, which falls to the default case and sends 1. Wi-Fi
		// gives 3 and sends 2. The three mobile types give 2 and send 3, and any other type gives
		// 1 and sends 0.
		if (activeNetwork == null)
		{
         networkType = 0;
      }
      else
		{
			switch (activeNetwork.getType())
			{
				case ConnectivityManager.TYPE_WIFI:
					networkType = 3;
					break;
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
					networkType = 2;
					break;
				default:
					networkType = 1;
					break;
			}
		}
		switch (networkType)
		{
			case 1:
				playerState.jsBridge.sendConnectionType(0);
				break;
			case 2:
				playerState.jsBridge.sendConnectionType(3);
				break;
			case 3:
				playerState.jsBridge.sendConnectionType(2);
				break;
			default:
				playerState.jsBridge.sendConnectionType(1);
				break;
		}

		if (playerState.adSchedule != null)
		{
			playerState.adSchedule.tracker.track("se");
		}
	}
}

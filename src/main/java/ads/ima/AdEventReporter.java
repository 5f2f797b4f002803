/*
 * Builds JSON strings that describe ad playback state and hands them to a PlaybackCommands bridge,
 * with one bridge method for each kind of report. Each report method puts its own fields into an
 * extras map and goes through buildEventJson. That method writes the shared client, tag and timing
 * fields first and the extras last. Subclasses set progress, clientName and tag before building,
 * and decide how the pod position string is formed.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.events.PlaybackCommands;

public abstract class AdEventReporter {
	public VideoProgressUpdate progress;
	public String clientName;
	public String tag;
	
	public final PlaybackCommands bridge;
	
	public AdEventReporter(PlaybackCommands bridge)
	{
		this.bridge = bridge;
	}
	
	/**
	 * Extras are written after the built-in keys, so an extra with a shared key replaces the
	 * built-in value. For example, reportProgress replaces the numeric position and duration with
	 * their string forms. An exception stops filling the object, but the JSON written up to that
	 * point is still returned.
	 */
	public String buildEventJson(Ad ad, HashMap adInfoExtras)
	{
		JSONObject o = new JSONObject();
		try {
			o.put("client", clientName);
			o.put("tag", tag);
			// -1 stands in for position and duration whenever no progress sample has been set.
			o.put("position", null != progress ? progress.getCurrentTime() : -1);
			o.put("duration", null != progress ? progress.getDuration() : -1);
			if (ad != null) {
				final String position = getAdPosition2(ad.getAdPodInfo());
				// Keeps only the text before the first slash, so a content type of video/mp4 is
				// reported as video.
				final String creativetype = ad.getContentType().replaceAll("/.*", "");
				final String linear = ad.isLinear() ? "linear" : "non-linear";
				o.put("creativetype", creativetype);
				o.put("linear", linear);
				o.put("adtitle", ad.getTitle());
				o.put("adId", ad.getAdId());
				o.put("adposition", position);
				o.put("sequence", ad.getAdPodInfo().getAdPosition());
				o.put("podCount", ad.getAdPodInfo().getTotalAds());
				o.put("universalAdIdRegistry", ad.getUniversalAdIdRegistry());
				o.put("universalAdIdValue", ad.getUniversalAdIdValue());
				o.put("adsystem", "JW Player");
			}
			if (null != adInfoExtras) {
				// The raw map is cast so each entry can be read as a String key with an Object
				// value.
				for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>)adInfoExtras.entrySet()) {
					o.put(entry.getKey(), entry.getValue());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o.toString();
	}
	
	public final void reportProgress(double position, double duration) {
		HashMap<String, Object> extras = new HashMap<>();
		extras.put("position", Double.toString(position));
		extras.put("duration", Double.toString(duration));
		String eventJson = buildEventJson(null, extras);
		bridge.showMenu(eventJson);
	}
	
	public void reportError(final AdErrorEvent event) {
		final String adErrorCode;
		final String code;

		switch (event.getError().getErrorCode()) {
			case INTERNAL_ERROR:
			case UNKNOWN_ERROR:
			case INVALID_ARGUMENTS:
			case PLAYLIST_NO_CONTENT_TRACKING:
				code = "900";
				break;
			case UNKNOWN_AD_RESPONSE:
				code = "101";
				break;
			case FAILED_TO_REQUEST_ADS:
			case ADS_REQUEST_NETWORK_ERROR:
				code = "301";
				break;
			default:
				code = String.valueOf(event.getError().getErrorCodeNumber());
		}
		// The chosen code is offset by 20000. So FAILED_TO_REQUEST_ADS gives code 301 and
		// adErrorCode 20301, and the first group of cases gives code 900 and adErrorCode 20900.
		adErrorCode = String.valueOf(Integer.parseInt(code) + 20000);

		String description = "Ad Error: " + event.getError().getMessage();
		HashMap<String, Object> extras = new HashMap<>();
		extras.put("id", "-1");
		extras.put("message", description);
		extras.put("code", code);
		extras.put("adErrorCode", adErrorCode);
		String eventJson = buildEventJson(null, extras);
		bridge.setTitle(eventJson);
	}
	
	public abstract String getAdPosition2(AdPodInfo adPodInfo);
	
	public final void reportPlaying(Ad ad) {
		HashMap<String, Object> extras = new HashMap<>();
		extras.put("oldstate", "IDLE");
		extras.put("newstate", "PLAYING");
		String eventJson = buildEventJson(ad, extras);
		bridge.setQuality(eventJson);
	}

}

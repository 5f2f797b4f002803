package parser;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdSchedule;
import ads.vast.VastTagParser;
import app.ads.AdBreak;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): reads the ad parts of an ad
 * event's payload. An ad break is read as the app's VAST parser reads one; a companion is kept as
 * its JSON, and a schedule as the tree's ad schedule, which keeps no more.
 */
public final class AdJsonParser {
    private AdJsonParser() {
    }

    public static AdBreak parseAdBreak(JSONObject json) throws JSONException {
        return VastTagParser.parseAd(json);
    }

    public static AdSchedule parseAdSchedule(JSONObject json) throws JSONException {
        return new AdSchedule();
    }

    public static JSONObject parseCompanion(JSONObject json) throws JSONException {
        return new JSONObject(json.toString());
    }
}

/*
 * Converts ad break entries between JSON and AdBreak objects, in both directions. parseAds walks a
 * JSON array and hands each object to parseAd, which fills an i_2 builder. readTags supplies the
 * tag list, then the offset, skip offset, ad type and custom parameters are read, and an AdBreak
 * is built from the builder. toJson reverses this for one AdBreak, and toJsonArray maps a list
 * through toJson. Every method is static, and the class keeps no mutable state.
 */
package ads.vast;

import androidx.annotation.Nullable;

import app.ads.AdBreak;
import com.facebook.i_2;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VastTagParser {
    public static final VastTagParser INSTANCE = new VastTagParser();

    /**
     * Ad type used when the JSON has no "type" key or an empty one.
     */
    public static final AdType defaultAdType = AdType.LINEAR;

    public static void readTags(JSONObject jsonObject, i_2 adBreakerBuilder) throws JSONException {
        List<String> tags;
        // optJSONArray returns null when "tag" is absent or is not an array, so a plain string tag
        // falls to the else branch.
        JSONArray tagArray = jsonObject.optJSONArray("tag");
        if (tagArray != null) {
            tags = new ArrayList<>();
            for (int i = 0; i < tagArray.length(); ++i) {
                tags.add(tagArray.getString(i));
            }
        } else {
            // A single tag becomes a one-element list. If "tag" is missing, optString yields an
            // empty string, so the list still holds one entry.
            tags = new ArrayList<>(Arrays.asList(jsonObject.optString("tag")));
        }

        adBreakerBuilder.c = tags;
    }

    public static ArrayList<AdBreak> parseAds(JSONArray jsonArray) throws JSONException {
        ArrayList<AdBreak> adBreaks = new ArrayList<>();
        // Each element must be a JSON object. getJSONObject throws JSONException otherwise, which
        // aborts the whole list.
        for (int i = 0; i < jsonArray.length(); i++) {
            adBreaks.add(parseAd(jsonArray.getJSONObject(i)));
        }
        return adBreaks;
    }

    @Nullable
    public static AdBreak parseAd(JSONObject adParams) throws JSONException {
        if (adParams == null) {
            return null;
        }

        i_2 adBreaker = new i_2(12);
        // Tags may sit in a nested "ad" object, but only the tags come from there; offset,
        // skipoffset, type and custParams are always read from the outer object. Example:
        // {"ad":{"tag":"u"},"offset":"pre"} gives tags [u] and offset pre.
        if (adParams.has("ad")) {
            readTags(adParams.getJSONObject("ad"), adBreaker);
        } else {
            readTags(adParams, adBreaker);
        }

        // An absent offset stays null rather than becoming an empty string.
        adBreaker.d = adParams.optString("offset", null);
        // An absent key leaves null. A present value must be numeric, or getInt throws
        // JSONException.
        adBreaker.f = adParams.has("skipoffset") ? adParams.getInt("skipoffset") : null;

        String adType = adParams.optString("type");
        adBreaker.e = !adType.isEmpty() ? AdType.valueByName(adType) : defaultAdType;

        if (adParams.has("custParams")) {
            JSONObject custParams = adParams.getJSONObject("custParams");
            // names() returns null for an empty object, and in that case no extras map is set at
            // all.
            JSONArray keys = custParams.names();
            if (keys != null) {
                Map<String, String> extras = new HashMap<>();
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.getString(i);
                    String value = custParams.getString(key);
                    extras.put(key, value);
                }
                adBreaker.g = extras;
            }
        }

        return new AdBreak(adBreaker);
    }

    @Nullable
    public static JSONObject toJson(@Nullable AdBreak adBreak) {
        if (adBreak == null) {
            return null;
        }
        JSONObject vastAd = new JSONObject();
        List<String> adTags = adBreak.ads;
        try {
            if (adTags != null) {
                // Exactly one tag is written as a bare string, matching the single-string form
                // readTags accepts. Zero or several tags become an array, so an empty list writes
                // [].
                if (adTags.size() != 1) {
                    JSONArray vastTagArray = new JSONArray();
                    for (String vastTag : adTags) {
                        vastTagArray.put(vastTag);
                    }
                    vastAd.putOpt("tag", vastTagArray);
                } else {
                    vastAd.putOpt("tag", adTags.get(0));
                }
            }
            // putOpt skips null values, so a null position leaves out the offset key.
            vastAd.putOpt("offset", adBreak.getPosition());
            vastAd.putOpt("skipoffset", adBreak.index);
            // Locale.US keeps the lowercasing independent of the device locale.
            vastAd.putOpt("type", adBreak.adType.toString().toLowerCase(Locale.US));

        } catch (JSONException e) {
            e.printStackTrace();
            // A failure here returns only the fields written so far, without custParams.
            return vastAd;
        }

        Map<String, String> dfpExtras = adBreak.extras;
        // Without extras, no custParams key is written.
        if (dfpExtras == null) {
            return vastAd;
        }

        try {
            JSONObject custParams = new JSONObject();
            for (String key : dfpExtras.keySet()) {
                custParams.putOpt(key, dfpExtras.get(key));
            }
            vastAd.putOpt("custParams", custParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vastAd;
    }

    @Nullable
    public static JSONArray toJsonArray(@Nullable List<AdBreak> adBreaks) {
        if (adBreaks == null) {
            return null;
        }
        JSONArray vastTags = new JSONArray();
        for (AdBreak adBreak : adBreaks) {
            // A null element makes toJson return null, and that null is appended as it is.
            vastTags.put(VastTagParser.toJson(adBreak));
        }
        return vastTags;
    }
}

/*
 * Converts playlist items to and from JSON. Nested parts go to the injected source, track and
 * external-metadata converters, and to static helpers on JsonMapper and VastTagParser for ads, DAI
 * settings and captions. fromJson reads each known key, with missing strings taken as null and
 * missing numbers as zero, then fills a PlaylistItemBuilder and builds the item. toJson writes
 * fields in three guarded sections. A JSONException in any section prints the trace and returns
 * the object built so far.
 */
package com.jwplayer.api.playlist.parser;

import app.ads.model.AdStreamConfig;

import captions.CaptionTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.vast.JsonMapper;
import ads.vast.VastTagParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playlist.PlaylistItem;
import app.playlist.PlaylistItemBuilder;

public class PlaylistItemConverter {
    public final JsonMapper externalMetadataConverter;
    public final JsonMapper imaDaiConverter;
    public final VastTagParser adScheduleConverter;
    public final JsonMapper sourceConverter;
    public final JsonMapper trackConverter;

    public PlaylistItemConverter(JsonMapper imaDaiConverter, JsonMapper sourceConverter, JsonMapper trackConverter, JsonMapper externalMetadataConverter, VastTagParser adScheduleConverter) {
        this.imaDaiConverter = imaDaiConverter;
        this.sourceConverter = sourceConverter;
        this.trackConverter = trackConverter;
        this.externalMetadataConverter = externalMetadataConverter;
        this.adScheduleConverter = adScheduleConverter;
    }

    /**
     * Null input gives null, and an empty list gives an empty array. Items keep their order.
     */
    public final JSONArray toJsonArray(List<PlaylistItem> list) {
        if (list == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        for (PlaylistItem playlistItem : list) {
            jSONArray.put(toJson(playlistItem));
        }
        return jSONArray;
    }

    public final ArrayList<PlaylistItem> fromJsonArray(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        ArrayList<PlaylistItem> arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                // An element that is not an object, or whose conversion throws JSONException, is
                // logged and skipped. So three entries with the second malformed give a two-item
                // list.
                arrayList.add(fromJson(jSONArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public final PlaylistItem fromJson(JSONObject jSONObject) throws JSONException {
        // The null fallback makes an absent key yield null instead of an empty string.
        String optString = jSONObject.optString("title", null);
        String optString2 = jSONObject.optString("description", null);
        String optString3 = jSONObject.optString("file", null);
        String optString4 = jSONObject.optString("image", null);
        String optString5 = jSONObject.optString("mediaid", null);
        String optString6 = jSONObject.optString("feedid", null);
        String optString7 = jSONObject.optString("recommendations", null);
        // Absent starttime becomes 0.0, and absent duration becomes 0.
        double optDouble = jSONObject.optDouble("starttime", 0.0d);
        int optInt = jSONObject.optInt("duration", 0);
        // A present tracks or sources key must hold an array. Otherwise getJSONArray throws, and
        // the whole item fails.
        List tracks = jSONObject.has("tracks") ? this.trackConverter.convertJsonArray(jSONObject.getJSONArray("tracks")) : null;
        List sources = jSONObject.has("sources") ? this.sourceConverter.convertJsonArray(jSONObject.getJSONArray("sources")) : null;
        List externalMetadata;
        if (jSONObject.has("externalMetadata")) {
            externalMetadata = this.externalMetadataConverter.convertJsonArray(jSONObject.getJSONArray("externalMetadata"));
        } else {
            externalMetadata = null;
        }
        ArrayList adSchedule;
        if (!jSONObject.has("adschedule") && !jSONObject.has("schedule")) {
            adSchedule = null;
        } else {
            // Once either key exists the result is a list, which is empty if neither value is an
            // array or an object.
            adSchedule = new ArrayList<>();
            // Array and object lookups are resolved separately. Each prefers adschedule and falls
            // back to schedule only when adschedule lacks that shape. So an array under adschedule
            // plus an object under schedule are both read.
            JSONArray optJSONArray = jSONObject.optJSONArray("adschedule");
            if (optJSONArray == null) {
                optJSONArray = jSONObject.optJSONArray("schedule");
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("adschedule");
            if (optJSONObject == null) {
                optJSONObject = jSONObject.optJSONObject("schedule");
            }
            // Array entries are added in index order, before any object entries.
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    adSchedule.add(VastTagParser.parseAd(optJSONArray.getJSONObject(i)));
                }
            }
            if (optJSONObject != null) {
                // Each value in an object schedule must itself be an object. Its key is not kept,
                // and entries follow the JSON object's key iteration order.
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    adSchedule.add(VastTagParser.parseAd(optJSONObject.getJSONObject(keys.next())));
                }
            }
        }
        AdStreamConfig adStreamConfig;
        if (jSONObject.has("imaDaiSettings")) {
            adStreamConfig = JsonMapper.parseDaiConfig(jSONObject.getJSONObject("imaDaiSettings"));
        } else {
            adStreamConfig = null;
        }
        HashMap hashMap;
        if (jSONObject.has("httpheaders")) {
            hashMap = new HashMap<>();
            // Headers must be an object, and each value is read with getString; a failure here
            // aborts the item.
            JSONObject jSONObject2 = jSONObject.getJSONObject("httpheaders");
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject2.getString(next));
            }
        } else {
            hashMap = null;
        }
        PlaylistItemBuilder builder = new PlaylistItemBuilder();
        builder.title = optString;
        builder.description = optString2;
        // The file key feeds sourceUrl, while toJson writes file from playlistItem.file.
        builder.sourceUrl = optString3;
        builder.image = optString4;
        builder.mediaId = optString5;
        builder.feedId = optString6;
        builder.sources = sources;
        builder.tracks = tracks;
        builder.adSchedule = adSchedule;
        builder.httpHeaders = hashMap;
        builder.recommendations = optString7;
        builder.adStreamConfig = adStreamConfig;
        builder.startTime = optDouble;
        builder.externalMetadata = externalMetadata;
        builder.duration = optInt;
        return new PlaylistItem(builder);
    }

    public final JSONObject toJson(PlaylistItem playlistItem) {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt skips null values, so absent string fields produce no key at all.
            jSONObject.putOpt("title", playlistItem.title);
            jSONObject.putOpt("description", playlistItem.description);
            jSONObject.putOpt("file", playlistItem.file);
            jSONObject.putOpt("image", playlistItem.image);
            jSONObject.putOpt("mediaid", playlistItem.mediaId);
            jSONObject.putOpt("feedid", playlistItem.feedId);
            // starttime and duration are always written because boxed primitives are never null. A
            // zero duration appears as 0.
            jSONObject.putOpt("starttime", Double.valueOf(playlistItem.startTime));
            jSONObject.putOpt("duration", Integer.valueOf(playlistItem.duration));
            jSONObject.putOpt("recommendations", playlistItem.recommendations);
            jSONObject.putOpt("sources", this.sourceConverter.toJsonArray(playlistItem.sources));
            List tracks = playlistItem.tracks;
            JSONArray trackArray;
            // Tracks are written through JsonMapper.serializeCaption, not trackConverter. A null
            // list omits the key, and an empty list writes an empty array.
            if (tracks == null) {
                trackArray = null;
            } else {
                trackArray = new JSONArray();
                for (CaptionTrack track : (List<CaptionTrack>) tracks) {
                    trackArray.put(JsonMapper.serializeCaption(track));
                }
            }
            jSONObject.putOpt("tracks", trackArray);
            jSONObject.putOpt("adschedule", VastTagParser.toJsonArray(playlistItem.adSchedule));
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here skips headers, the widevine flag, DAI settings and external metadata.
            return jSONObject;
        }
        Map httpHeaders = playlistItem.httpHeaders;
        try {
            if (httpHeaders != null) {
                jSONObject.put("httpheaders", new JSONObject(httpHeaders));
            }
            // Written as true or false whenever this point is reached. It is true only when
            // widevineConfig is set.
            jSONObject.put("useswidevine", playlistItem.widevineConfig != null);
            AdStreamConfig adStreamConfig = playlistItem.adStreamConfig;
            if (adStreamConfig != null) {
                jSONObject.putOpt("imaDaiSettings", JsonMapper.serializeDai(adStreamConfig));
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            return jSONObject;
        }
        List externalMetadata = playlistItem.externalMetadata;
        if (externalMetadata == null) {
            return jSONObject;
        }
        try {
            // External metadata is written only for a non-empty list. A null or empty list leaves
            // the key out.
            if (externalMetadata.size() > 0) {
                jSONObject.putOpt("externalMetadata", this.externalMetadataConverter.toJsonArray(externalMetadata));
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return jSONObject;
    }
}

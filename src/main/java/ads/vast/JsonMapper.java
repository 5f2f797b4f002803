/*
 * Converts player data between org.json objects and model objects, in both directions. The static
 * parse methods read JSON into builders using opt defaults (-1, false or null) and then build the
 * model; the static serialize methods write models back, and on a JSONException they print the
 * stack trace and return whatever was already filled in. Instances hold a final kind, set once at
 * construction. It decides which element converter parseList, convertJsonArray and toJsonArray
 * use, and it also changes accept and toString. The other interface methods are empty or return
 * their input unchanged.
 */
package ads.vast;

import model.ConfigBuilder;
import model.ParcelableSettings;

import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.mediarouter.media.j1_2;

import com.facebook.i_2;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings.StreamType;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import app.player.model.MessageMetadata;
import app.player.model.ShareInfo;
import app.player.model.UiGroupVisibility;

import app.util2.MiscUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.events.TokenSource;

import ads2.ActionRunnable;

import captions.CaptionTrack;

import app.ads.model.AdStreamConfig;

import media.TrackCue;
import media.TrackDescriptor;

import ima.ImaSettingsData;

import cues.CaptionCue;

import handlers.ErrorConsumer;

import builders.TrackDescriptorBuilder;

import functions.Action;
import functions.Completion;
import functions.ImageTarget;

import analytics.DeviceInfo;

import quality.QualityLevel;

import audio.AudioTrackInfo;

import io.piano.android.cxense.model.a_2;

/**
 * One class stands in for several callback interfaces at once. Most of their methods do nothing or
 * pass values through, so kind is the only state that makes one instance behave differently from
 * another.
 */
public final class JsonMapper implements ErrorConsumer, TokenSource, y_2, Completion, Action, Picasso.RequestTransformer, ImageTarget {
    /**
     * Final and read by accept, parseList, convertJsonArray, toJsonArray and toString. Each of
     * them switches on it, so an instance's behaviour is fixed for its whole life.
     */
    public final int kind;

    public JsonMapper() {
        // 23 matches no case label in any switch here, so a default-built instance always takes
        // the default branches: quality levels for list conversion, error printing in accept, and
        // Object's toString.
        this.kind = 23;
    }

    /**
     * The "video" and "audio" sub-objects and the frame array are fetched with
     * getJSONObject/getJSONArray, so they are required. If any is missing, or any frame lacks a
     * required key, a JSONException aborts the whole parse and the method returns null rather than
     * a partial result.
     */
    public static ParcelableSettings parseMediaInfo(JSONObject jSONObject) {
        // Holds the frame-type code chosen by the string switch below. 65535 is the largest char
        // value and marks an unrecognised type, which sends the frame to the logging branch.
        char c;
        ConfigBuilder settingsBuilder = new ConfigBuilder();
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("video");
            // Numeric fields default to -1 so that an absent field stays distinct from a real
            // zero. The keys "bitrate" and "mimeType" appear in both sub-objects and are told
            // apart only by which sub-object they are read from.
            settingsBuilder.index = jSONObject2.optInt("bitrate", -1);
            settingsBuilder.description = jSONObject2.optString("mimeType");
            // JSON numbers are doubles, so the frame rate is narrowed to float. A missing value
            // becomes -1.0f.
            settingsBuilder.duration = (float) jSONObject2.optDouble("frameRate", -1.0d);
            settingsBuilder.count = jSONObject2.optInt("droppedFrames", -1);
            settingsBuilder.title = jSONObject2.optString("");
            settingsBuilder.height = jSONObject2.optInt("width", -1);
            settingsBuilder.width = jSONObject2.optInt("height", -1);
            JSONObject jSONObject3 = jSONObject.getJSONObject("audio");
            settingsBuilder.startIndex = jSONObject3.optInt("channels", -1);
            settingsBuilder.ordinal = jSONObject3.optInt("bitrate", -1);
            settingsBuilder.endIndex = jSONObject3.optInt("samplingRate", -1);
            settingsBuilder.label = jSONObject3.optString("mimeType");
            settingsBuilder.url = jSONObject3.optString("");
            settingsBuilder.thumbnailUrl = jSONObject3.optString("language");
            // Frames are collected in array order. The list is given to the builder only after the
            // loop, so a failure midway leaves the builder without items.
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = jSONObject.getJSONArray("");
            // Each element must be an object with a string "type", because getJSONObject/getString
            // throw otherwise. That exception is caught outside the loop, so a single malformed
            // frame discards every frame and the whole result.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                String string = jSONObject4.getString("type");
                // The type string is first mapped to a small code, which then drives the if chain.
                // For example {"type":"PRIV","owner":"o","privateData":"AQI="} gives c = 1 and a
                // PrivFrame whose data is the decoded bytes 0x01 0x02.
                switch (string) {
                    case "TIF":
                        c = 0;
                        break;
                    case "PRIV":
                        c = 1;
                        break;
                    case "GEOB":
                        c = 2;
                        break;
                    case "BYTE_ARRAY":
                        c = 3;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                if (c == 0) {
                    String description = jSONObject4.getString("description");
                    String value = jSONObject4.getString("value");
                    arrayList.add(
                        new TextInformationFrame(jSONObject4.getString(""), description, value));
                } else if (c == 1) {
                    // Base64 flag 0 is DEFAULT, which accepts the line breaks that encodeToString
                    // with DEFAULT inserts. Malformed Base64 raises IllegalArgumentException,
                    // which the JSONException handler does not catch.
                    arrayList.add(new PrivFrame(jSONObject4.getString("owner"),
                        Base64.decode(jSONObject4.getString("privateData"), 0)));
                } else if (c == 2) {
                    arrayList.add(
                        new GeobFrame(jSONObject4.getString("mimeType"), jSONObject4.getString("filename"),
                            jSONObject4.getString("description"),
                            Base64.decode(jSONObject4.getString("data"), 0)));
                } else if (c != 3) {
                    // Unknown frame types are logged and skipped. The loop continues, so the
                    // remaining frames are still parsed.
                    Log.e("Metadata", "Unsupported metadata type: ".concat(string));
                } else {
                    arrayList.add(new BinaryFrame(jSONObject4.getString(""),
                        Base64.decode(jSONObject4.getString("data"), 0)));
                }
            }
            settingsBuilder.items = arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // The builder's fields are read by the ParcelableSettings constructor, which is why every
        // field must be set before this call.
        return new ParcelableSettings(settingsBuilder);
    }

    /**
     * "file" is mandatory, because getString throws JSONException to the caller. "label" becomes
     * null when absent and "default" becomes false. "httpheaders" is optional.
     */
    public static TrackDescriptor parseTextTrack(JSONObject jSONObject) throws JSONException {
        Pattern pattern;
        Matcher matcher;
        MediaType mediaType;
        String string = jSONObject.getString("file");
        String optString = jSONObject.optString("label", null);
        boolean optBoolean = jSONObject.optBoolean("default", false);
        if (jSONObject.has("type")) {
            // Upper-casing with Locale.US keeps enum parsing independent of the device locale.
            // Under a Turkish locale, for instance, "i" would otherwise become a dotted capital
            // that matches no enum name.
            mediaType = MiscUtils.parseMediaType(
                jSONObject.getString("type").toUpperCase(Locale.US));
            // If the declared type is not recognised, the file path is tried as a second source
            // for the media type.
            if (mediaType == null) {
                pattern = Pattern.compile("");
                matcher = pattern.matcher(string);
                if (matcher.find()) {
                    mediaType = MiscUtils.parseMediaType(matcher.group(1).toUpperCase());
                }
            }
        } else {
            pattern = Pattern.compile("");
            matcher = pattern.matcher(string);
            if (matcher.find()) {
                mediaType = MiscUtils.parseMediaType(matcher.group(1).toUpperCase());
            } else {
                mediaType = null;
            }
        }
        HashMap hashMap = null;
        // The headers map stays null when the key is absent, but becomes an empty map when the key
        // holds an empty object. serializeTrack writes these two cases differently.
        if (jSONObject.has("httpheaders")) {
            hashMap = new HashMap();
            JSONObject jSONObject2 = jSONObject.getJSONObject("httpheaders");
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // The values are read with getString, so a header whose value is JSON null throws,
                // and that exception propagates to the caller.
                hashMap.put(next, jSONObject2.getString(next));
            }
        }
        TrackDescriptorBuilder textTrackBuilder = new TrackDescriptorBuilder();
        textTrackBuilder.file = string;
        textTrackBuilder.label = optString;
        textTrackBuilder.isDefault = optBoolean;
        textTrackBuilder.mediaType = mediaType;
        textTrackBuilder.httpHeaders = hashMap;
        return new TrackDescriptor(textTrackBuilder);
    }

    /**
     * Returns null for null input, so callers can pass optJSONObject results straight in. All
     * fields are optional: strings default to null, maxRedirects to 0 and the flags to false.
     */
    public static ImaSettingsData parseSessionConfig(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // The arguments are positional. Their order must match the ImaSettingsData constructor
        // exactly, because several neighbouring parameters share a type and a swap would still
        // compile.
        return new ImaSettingsData(jSONObject.optString("sessionId", null),
            jSONObject.optString("ppid", null),
            jSONObject.optInt("maxRedirects", 0),
            jSONObject.optString("language", null),
            jSONObject.optBoolean("doesRestrictToCustomPlayer", false),
            jSONObject.optString("playerType", null),
            jSONObject.optString("playerVersion", null),
            jSONObject.optBoolean("autoPlayAdBreaks", false),
            jSONObject.optBoolean("isDebugMode", false));
    }

    /**
     * The "file" value may contain a media-id placeholder that is matched case-insensitively. No
     * substitution happens when the file is absent, the placeholder is missing, or str is null.
     */
    public static ShareInfo parseOverlayConfig(String str, JSONObject jSONObject) {
        i_2 shareInfoBuilder = new i_2(11);
        String optString = jSONObject.optString("file", null);
        if (optString != null) {
            // The search runs on a lower-cased copy, but the index is then used to slice the
            // original string.
            int indexOf = optString.toLowerCase().indexOf("mediaid");
            if (indexOf >= 0 && str != null) {
                // Replace the "mediaid" placeholder with the given media id
                String prefix = optString.substring(0, indexOf);
                // 7 is the length of "mediaid", so this skips the placeholder. For
                // "feed/MediaId.json" the index is 5, the prefix is "feed/" and the remainder is
                // ".json".
                optString = a_2.m(prefix, str, optString.substring(indexOf + 7));
            }
        }
        shareInfoBuilder.c = optString;
        shareInfoBuilder.d = jSONObject.optString("oncomplete", null);
        shareInfoBuilder.e = jSONObject.optString("onclick", null);
        shareInfoBuilder.g = jSONObject.optString("autoplaymessage", null);
        // The timer is assigned only when the key exists, so an absent key leaves the value the
        // builder already had. The fallback 10 applies only when the key is present but its value
        // cannot be read as an int.
        if (jSONObject.has("autoplaytimer")) {
            shareInfoBuilder.f = jSONObject.optInt("autoplaytimer", 10);
        }
        return new ShareInfo(shareInfoBuilder);
    }

    /**
     * Reads fourteen "has" flags, all defaulting to false, and keys them by UiGroup. It then walks
     * the map to derive the output flags, so a group can turn on more than its own flag.
     */
    public static UiGroupVisibility parseUiFlags(JSONObject jSONObject) {
        boolean optBoolean = jSONObject.optBoolean("hasOverlay", false);
        boolean optBoolean2 = jSONObject.optBoolean("hasControlbar", false);
        boolean optBoolean3 = jSONObject.optBoolean("hasCenterControls", false);
        boolean optBoolean4 = jSONObject.optBoolean("hasNextUp", false);
        boolean optBoolean5 = jSONObject.optBoolean("hasSideSeek", false);
        boolean optBoolean6 = jSONObject.optBoolean("hasError", false);
        boolean optBoolean7 = jSONObject.optBoolean("hasPlaylist", false);
        boolean optBoolean8 = jSONObject.optBoolean("hasQualitySubMenu", false);
        boolean optBoolean9 = jSONObject.optBoolean("hasCaptionsSubMenu", false);
        boolean optBoolean10 = jSONObject.optBoolean("hasPlaybackRatesSubMenu", false);
        boolean optBoolean11 = jSONObject.optBoolean("hasAudiotracksSubMenu", false);
        boolean optBoolean12 = jSONObject.optBoolean("hasMenu", false);
        boolean optBoolean13 = jSONObject.optBoolean("hasPlayerControlsContainer", false);
        boolean optBoolean14 = jSONObject.optBoolean("hasCastingMenu", false);
        HashMap hashMap = new HashMap();
        hashMap.put(UiGroup.PLAYER_CONTROLS_CONTAINER, optBoolean13);
        hashMap.put(UiGroup.OVERLAY, optBoolean);
        hashMap.put(UiGroup.CONTROLBAR, optBoolean2);
        hashMap.put(UiGroup.CENTER_CONTROLS, optBoolean3);
        hashMap.put(UiGroup.NEXT_UP, optBoolean4);
        hashMap.put(UiGroup.SIDE_SEEK, optBoolean5);
        hashMap.put(UiGroup.ERROR, optBoolean6);
        hashMap.put(UiGroup.PLAYLIST, optBoolean7);
        hashMap.put(UiGroup.SETTINGS_QUALITY_SUBMENU, optBoolean8);
        hashMap.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, optBoolean9);
        hashMap.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, optBoolean10);
        hashMap.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, optBoolean11);
        hashMap.put(UiGroup.SETTINGS_MENU, optBoolean12);
        hashMap.put(UiGroup.CASTING_MENU, optBoolean14);
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        boolean z7 = false;
        boolean z8 = false;
        boolean z9 = false;
        boolean z10 = false;
        boolean z11 = false;
        boolean z12 = false;
        boolean z13 = false;
        boolean z14 = false;
        // HashMap iteration order does not matter here, because each case only sets a flag to true
        // and nothing ever resets one.
        for (UiGroup uiGroup : (Set<UiGroup>) hashMap.keySet()) {
            if (((Boolean) hashMap.get(uiGroup)).booleanValue()) {
                switch (uiGroup) {
                    case PLAYER_CONTROLS_CONTAINER:
                        break;
                    case OVERLAY:
                        z2 = true;
                        break;
                    case CASTING_MENU:
                        z4 = true;
                        break;
                    case CONTROLBAR:
                        z = true;
                        break;
                    case SETTINGS_MENU:
                        z3 = true;
                        break;
                    case CENTER_CONTROLS:
                        z5 = true;
                        break;
                    // Each settings submenu also forces the settings menu on. For example, input
                    // with hasQualitySubMenu true and hasMenu false yields qualitySubmenu = true
                    // and settingsMenu = true.
                    case SETTINGS_QUALITY_SUBMENU:
                        z11 = true;
                        z3 = true;
                        break;
                    case CHAPTERS:
                        z14 = true;
                        break;
                    case NEXT_UP:
                        z6 = true;
                        break;
                    case SIDE_SEEK:
                        z7 = true;
                        break;
                    case ERROR:
                        z8 = true;
                        break;
                    case PLAYLIST:
                        z9 = true;
                        break;
                    case SETTINGS_CAPTIONS_SUBMENU:
                        z12 = true;
                        z3 = true;
                        break;
                    case SETTINGS_PLAYBACK_SUBMENU:
                        z10 = true;
                        z3 = true;
                        break;
                    case SETTINGS_AUDIOTRACKS_SUBMENU:
                        z13 = true;
                        z3 = true;
                        break;
                }
            }
        }
        UiGroupVisibility uiFlags = new UiGroupVisibility(0);
        uiFlags.overlay = z2;
        uiFlags.controlBar = z;
        uiFlags.centerControls = z5;
        uiFlags.nextUp = z6;
        uiFlags.sideSeek = z7;
        uiFlags.error = z8;
        uiFlags.playlist = z9;
        uiFlags.qualitySubmenu = z11;
        uiFlags.captionsSubmenu = z12;
        uiFlags.playbackSubmenu = z10;
        uiFlags.audioTracksSubmenu = z13;
        uiFlags.settingsMenu = z3;
        // Assigned true unconditionally, so the hasPlayerControlsContainer input has no effect on
        // the result.
        uiFlags.playerControlsContainer = true;
        uiFlags.castingMenu = z4;
        uiFlags.chapters = z14;

        return uiFlags;
    }

    /**
     * Returns null for null input. This lets the list converters and the serializer pass missing
     * elements through as null.
     */
    public static QualityLevel parseQualityLevel(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        String optString = jSONObject.optString("label");
        // Every number defaults to -1 when it is absent or not numeric.
        int optInt = jSONObject.optInt("bitrate", -1);
        int optInt2 = jSONObject.optInt("width", -1);
        int optInt3 = jSONObject.optInt("height", -1);
        int optInt4 = jSONObject.optInt("index", -1);
        int optInt5 = jSONObject.optInt("playlistPosition", -1);
        j1_2 qualityLevelBuilder = new j1_2(1);
        qualityLevelBuilder.c = optInt;
        qualityLevelBuilder.e = optInt3;
        qualityLevelBuilder.f = optInt2;
        qualityLevelBuilder.b = optInt4;
        qualityLevelBuilder.a = optInt5;
        qualityLevelBuilder.d = optString;
        return new QualityLevel(qualityLevelBuilder);
    }

    /**
     * Accepts two shapes. If "assetKey" is present, the asset-key constructor is used and any
     * video id is ignored. Otherwise both the video id and the value stored as contentSourceId are
     * required, and the method returns null if either is missing.
     */
    public static AdStreamConfig parseDaiConfig(JSONObject jSONObject) throws JSONException {
        HashMap hashMap;
        String optString = jSONObject.optString("videoId", null);
        String optString2 = jSONObject.optString("", null);
        String optString3 = jSONObject.optString("assetKey", null);
        String optString4 = jSONObject.optString("apiKey", null);
        String optString5 = jSONObject.optString("streamType", null);
        // An absent streamType defaults to HLS. A present one is upper-cased and passed to
        // valueOf, so "hls" works but a name that is not a constant throws
        // IllegalArgumentException.
        StreamType streamType = optString5 != null ? StreamType.valueOf(optString5.toUpperCase()) : StreamType.HLS;
        if (jSONObject.has("adTagParameters")) {
            // Ad tag parameters are copied one by one into a plain string map. The map is null
            // when the key is absent, and both result shapes share it.
            JSONObject jSONObject2 = jSONObject.getJSONObject("adTagParameters");
            HashMap hashMap2 = new HashMap();
            JSONArray names = jSONObject2.names();
            for (int i = 0; i < names.length(); i++) {
                String string = names.getString(i);
                hashMap2.put(string, jSONObject2.getString(string));
            }
            hashMap = hashMap2;
        } else {
            hashMap = null;
        }
        if (optString3 != null) {
            AdStreamConfig adStreamConfig = new AdStreamConfig(optString3, streamType, optString4);
            adStreamConfig.extras = hashMap;
            return adStreamConfig;
        } else if (optString == null || optString2 == null) {
            return null;
        } else {
            AdStreamConfig adStreamConfig2 = new AdStreamConfig();
            adStreamConfig2.videoId = optString;
            adStreamConfig2.contentSourceId = optString2;
            adStreamConfig2.streamType = streamType;
            adStreamConfig2.apiKey = optString4;
            adStreamConfig2.extras = hashMap;
            return adStreamConfig2;
        }
    }

    /**
     * Reads the file from a first key and falls back to "file" when that lookup gives null. Only
     * "kind" is validated. "label" defaults to null and "default" to false.
     */
    public static CaptionTrack parseCaption(JSONObject jSONObject) throws JSONException {
        CaptionType captionType;
        String optString = jSONObject.optString("", null);
        if (optString == null) {
            optString = jSONObject.optString("file", null);
        }
        String str = optString;
        if (jSONObject.has("kind")) {
            String upperCase = jSONObject.getString("kind").toUpperCase(Locale.US);
            // Scanning the enum names first means an unknown kind yields null instead of letting
            // valueOf throw. For example, "Foo" upper-cases to "FOO", matches nothing, and leaves
            // captionType null.
            CaptionType[] values = CaptionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    captionType = null;
                    break;
                } else if (values[i].name().equals(upperCase)) {
                    captionType = CaptionType.valueOf(upperCase);
                    break;
                } else {
                    i++;
                }
            }
        } else {
            captionType = null;
        }
        String optString2 = jSONObject.optString("label", null);
        boolean optBoolean = jSONObject.optBoolean("default", false);
        com.google.firebase.messaging.y_2 captionBuilder = new com.google.firebase.messaging.y_2();
        captionBuilder.a = str;
        captionBuilder.d = captionType;
        captionBuilder.e = optString2;
        captionBuilder.c = optBoolean;
        return new CaptionTrack(captionBuilder);
    }

    /**
     * Mirrors parseMediaInfo's keys. Unlike the parser, a JSONException here does not produce
     * null: the partly filled object is returned.
     */
    public static JSONObject serializeMediaInfo(ParcelableSettings parcelableSettings) {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("bitrate", parcelableSettings.index);
            jSONObject2.put("mimeType", parcelableSettings.description);
            jSONObject2.put("", parcelableSettings.title);
            jSONObject2.put("frameRate", parcelableSettings.duration);
            jSONObject2.put("droppedFrames", parcelableSettings.count);
            jSONObject2.put("width", parcelableSettings.width);
            jSONObject2.put("height", parcelableSettings.height);
            jSONObject.put("video", jSONObject2);
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("bitrate", parcelableSettings.ordinal);
            jSONObject3.put("mimeType", parcelableSettings.label);
            jSONObject3.put("", parcelableSettings.url);
            jSONObject3.put("channels", parcelableSettings.startIndex);
            jSONObject3.put("samplingRate", parcelableSettings.endIndex);
            jSONObject3.put("language", parcelableSettings.thumbnailUrl);
            jSONObject.put("audio", jSONObject3);
            JSONArray jSONArray = new JSONArray();
            // The instanceof chain picks the layout for each frame. The order matters only if a
            // frame could satisfy more than one check.
            for (Id3Frame id3Frame : (List<Id3Frame>) parcelableSettings.items) {
                JSONObject jSONObject4 = null;
                if (id3Frame instanceof TextInformationFrame) {
                    jSONObject4 = new JSONObject();
                    TextInformationFrame textInformationFrame = (TextInformationFrame) id3Frame;
                    jSONObject4.put("type", "");
                    jSONObject4.put("", textInformationFrame.id);
                    jSONObject4.put("description", textInformationFrame.description);
                    jSONObject4.put("value", textInformationFrame.value);
                } else if (id3Frame instanceof PrivFrame) {
                    jSONObject4 = new JSONObject();
                    PrivFrame privFrame = (PrivFrame) id3Frame;
                    jSONObject4.put("type", "PRIV");
                    jSONObject4.put("owner", privFrame.owner);
                    // Base64 DEFAULT output may contain line breaks. parseMediaInfo decodes with
                    // the same flag, so the bytes round-trip.
                    jSONObject4.put("privateData", Base64.encodeToString(privFrame.privateData, 0));
                } else if (id3Frame instanceof GeobFrame) {
                    jSONObject4 = new JSONObject();
                    GeobFrame geobFrame = (GeobFrame) id3Frame;
                    jSONObject4.put("type", "");
                    jSONObject4.put("mimeType", geobFrame.mimeType);
                    jSONObject4.put("filename", geobFrame.filename);
                    jSONObject4.put("description", geobFrame.description);
                    jSONObject4.put("data", Base64.encodeToString(geobFrame.data, 0));
                } else if (id3Frame instanceof BinaryFrame) {
                    jSONObject4 = new JSONObject();
                    BinaryFrame binaryFrame = (BinaryFrame) id3Frame;
                    jSONObject4.put("type", "BYTE_ARRAY");
                    jSONObject4.put("", binaryFrame.id);
                    jSONObject4.put("data", Base64.encodeToString(binaryFrame.data, 0));
                } else {
                    // Unsupported frames are logged and leave the per-frame object null.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unsupported id3Frame type: ");
                    sb.append(id3Frame.getClass());
                    Log.e("Metadata", sb.toString());
                }
                // Only frames that were serialised are appended, so skipped types leave no null
                // gaps in the array.
                if (jSONObject4 != null) {
                    jSONArray.put(jSONObject4);
                }
            }
            jSONObject.put("", jSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * putOpt skips null values, so an absent file or label gives no key at all. parseTextTrack
     * reads those keys with null defaults, so they round-trip.
     */
    public static JSONObject serializeTrack(TrackDescriptor trackDescriptor) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("file", trackDescriptor.file);
            jSONObject.putOpt("label", trackDescriptor.label);
            jSONObject.put("default", trackDescriptor.isDefault);
            MediaType mediaType = trackDescriptor.mediaType;
            // Lower-casing with Locale.US mirrors parseTextTrack's upper-casing.
            jSONObject.putOpt("type",
                mediaType != null ? mediaType.toString().toLowerCase(Locale.US) : null);
            Map map = trackDescriptor.httpHeaders;
            if (map != null) {
                // With org.json, put with a null value removes the key. So null headers leave no
                // "httpheaders" key, while an empty map writes {}.
                jSONObject.put("httpheaders", new JSONObject(map));
            } else {
                jSONObject.put("httpheaders", (Object) null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Booleans and ints are boxed and always written. Null strings are skipped by putOpt, which
     * matches parseSessionConfig's null defaults.
     */
    public static JSONObject serializeSessionConfig(ImaSettingsData sessionConfig) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("autoPlayAdBreaks", sessionConfig.autoPlayAdBreaks);
            jSONObject.putOpt("language", sessionConfig.language);
            jSONObject.putOpt("maxRedirects", sessionConfig.maxRedirects);
            jSONObject.putOpt("playerType", sessionConfig.playerType);
            jSONObject.putOpt("playerVersion", sessionConfig.playerVersion);
            jSONObject.putOpt("ppid", sessionConfig.ppid);
            jSONObject.putOpt("sessionId", sessionConfig.sessionId);
            jSONObject.putOpt("isDebugMode", sessionConfig.isDebugMode);
            jSONObject.putOpt("doesRestrictToCustomPlayer", sessionConfig.doesRestrictToCustomPlayer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Field names differ from the JSON keys. url goes to "file", caption to "oncomplete",
     * description to "onclick", limit to "autoplaytimer" and hashtag to "autoplaymessage".
     */
    public static JSONObject serializeOverlayConfig(ShareInfo shareInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("file", shareInfo.url);
            jSONObject.putOpt("oncomplete", shareInfo.caption);
            jSONObject.putOpt("onclick", shareInfo.description);
            jSONObject.putOpt("autoplaytimer", shareInfo.limit);
            jSONObject.putOpt("autoplaymessage", shareInfo.hashtag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * The metadata's sender, messageId and collapseKey are written under the keys "link", "code"
     * and "heading", and its items are wrapped as the "sites" array.
     */
    public static JSONObject serializeLink(MessageMetadata messageMetadata) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("link", messageMetadata.sender);
            jSONObject.putOpt("code", messageMetadata.messageId);
            jSONObject.putOpt("heading", messageMetadata.collapseKey);
            jSONObject.putOpt("sites", new JSONArray(messageMetadata.items));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Writes the same fourteen keys that parseUiFlags reads. Because the parser forces
     * settingsMenu on for any submenu, a parsed-then-serialised object can show hasMenu true even
     * when the input had it false.
     */
    public static JSONObject serializeUiFlags(UiGroupVisibility uiGroupVisibility) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("hasOverlay", uiGroupVisibility.overlay);
            jSONObject.put("hasControlbar", uiGroupVisibility.controlBar);
            jSONObject.put("hasCenterControls", uiGroupVisibility.centerControls);
            jSONObject.put("hasNextUp", uiGroupVisibility.nextUp);
            jSONObject.put("hasSideSeek", uiGroupVisibility.sideSeek);
            jSONObject.put("hasError", uiGroupVisibility.error);
            jSONObject.put("hasPlaylist", uiGroupVisibility.playlist);
            jSONObject.put("hasQualitySubMenu", uiGroupVisibility.qualitySubmenu);
            jSONObject.put("hasCaptionsSubMenu", uiGroupVisibility.captionsSubmenu);
            jSONObject.put("hasPlaybackRatesSubMenu", uiGroupVisibility.playbackSubmenu);
            jSONObject.put("hasAudiotracksSubMenu", uiGroupVisibility.audioTracksSubmenu);
            jSONObject.put("hasMenu", uiGroupVisibility.settingsMenu);
            jSONObject.put("hasPlayerControlsContainer", uiGroupVisibility.playerControlsContainer);
            jSONObject.put("hasCastingMenu", uiGroupVisibility.castingMenu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Boolean accessibility settings are written as 1 or 0 rather than true or false. Null string
     * fields drop their keys, because put with null removes the key.
     */
    public static JSONObject serializeAppInfo(DeviceInfo appInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("applicationname", appInfo.appName);
            jSONObject.put("bundleId", appInfo.packageName);
            jSONObject.put("iossdkversion", appInfo.sdkVersion);
            jSONObject.put("deviceModel", appInfo.deviceModel);
            jSONObject.put("sdkplatform", appInfo.deviceType);
            jSONObject.put("texttospeech", appInfo.touchExplorationEnabled ? 1 : 0);
            jSONObject.put("systemcaptions", appInfo.captionsEnabled ? 1 : 0);
            jSONObject.put("hardwareacceleration", appInfo.codecs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Null in gives null out. That null becomes a JSON null element when toJsonArray's default
     * branch serialises a list.
     */
    public static JSONObject serializeQualityLevel(QualityLevel qualityLevel) {
        if (qualityLevel == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("label", qualityLevel.getLabel());
            jSONObject.putOpt("bitrate", qualityLevel.bitrate);
            jSONObject.putOpt("height", qualityLevel.height);
            jSONObject.putOpt("width", qualityLevel.width);
            jSONObject.putOpt("index", qualityLevel.index);
            jSONObject.putOpt("playlistPosition", qualityLevel.playlistPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * adTagParameters is written only when extras is non-null, which matches parseDaiConfig
     * leaving extras null when the key is absent.
     */
    public static JSONObject serializeDai(AdStreamConfig adStreamConfig) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("videoId", adStreamConfig.videoId);
            jSONObject.putOpt("", adStreamConfig.contentSourceId);
            jSONObject.putOpt("assetKey", adStreamConfig.assetKey);
            jSONObject.putOpt("apiKey", adStreamConfig.apiKey);
            // The enum object itself is stored. Its text form is what parseDaiConfig later
            // upper-cases and passes to valueOf.
            jSONObject.putOpt("streamType", adStreamConfig.streamType);
            if (adStreamConfig.extras != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (String str : (Set<String>) adStreamConfig.extras.keySet()) {
                    jSONObject2.put(str, adStreamConfig.extras.get(str));
                }
                jSONObject.put("adTagParameters", jSONObject2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Writes the same keys that convertJsonArray's kind-1 branch reads, so audio tracks
     * round-trip.
     */
    public static JSONObject serializeAudioTrack(AudioTrackInfo audioTrackInfo) {
        if (audioTrackInfo == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("name", audioTrackInfo.name);
            jSONObject.putOpt("language", audioTrackInfo.language);
            jSONObject.putOpt("groupid", audioTrackInfo.groupId);
            jSONObject.putOpt("defaulttrack", audioTrackInfo.defaultTrack);
            jSONObject.putOpt("autoselect", audioTrackInfo.autoSelect);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static JSONObject serializeCaption(CaptionTrack captionTrack) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("file", captionTrack.name);
            // The kind is lower-cased with Locale.US. parseCaption upper-cases it back before
            // matching enum names.
            jSONObject.putOpt("kind", captionTrack.getCaptionType().toString().toLowerCase(Locale.US));
            jSONObject.putOpt("label", captionTrack.label);
            Boolean bool = captionTrack.selected;
            // A null selected value is written as false, the same default parseCaption uses for
            // "default".
            jSONObject.putOpt("default", bool != null ? bool.booleanValue() : false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    @Override
    public final String getToken() {
        return "";
    }

    // The converters hold no token, so there is none to renew.
    @Override
    public final void refreshToken() {
    }

    /**
     * Kind 26 swallows the value silently. Every other kind casts it to Throwable and reports it,
     * so passing a non-Throwable there throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 26:
                break;
            default:
                MiscUtils.printUncaughtError((Throwable) obj);
                break;
        }
    }

    @Override
    public final void complete() {
    }

    /**
     * The request is returned unchanged, so the image request goes ahead exactly as built.
     */
    @Override
    public final Request transformRequest(Request e0_2) {
        return e0_2;
    }

    /**
     * Kind 2 accepts either an object holding a "tracks" array or a bare array. Every other kind
     * needs a bare array and returns null for null input.
     */
    public final ArrayList parseList(String str) {
        JSONArray jSONArray = null;
        switch (this.kind) {
            case 2:
                JSONObject jSONObject = null;
                JSONArray jSONArray2 = null;
                try {
                    jSONObject = new JSONObject(str);
                    // If the object parses but has no "tracks" array, the result is null.
                    // convertJsonArray then returns null rather than an empty list.
                    jSONArray2 = jSONObject.optJSONArray("tracks");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Not an object: the input may be a bare array
                if (jSONObject == null) {
                    try {
                        jSONArray2 = new JSONArray(str);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                // For example, "[{...}]" fails as an object and is parsed as an array, while
                // "{\"tracks\":[...]}" yields its inner array. Text that is neither leaves the
                // array null.
                return (ArrayList) convertJsonArray(jSONArray2);
            default:
                if (str != null) {
                    try {
                        jSONArray = new JSONArray(str);
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                    }
                    // Invalid JSON leaves the array null. Because the same kind is passed through,
                    // each of the shown element branches then returns null.
                    return (ArrayList) convertJsonArray(jSONArray);
                }
                return null;
        }
    }

    /**
     * Lombok's SneakyThrows lets the checked JSONException from getJSONObject/getInt escape
     * undeclared. Kinds 1, 4, 8 and the default therefore abort on the first bad element, whereas
     * kinds 2 and 3 catch per element and simply omit it. A null array always gives null, not an
     * empty list.
     */
    @SneakyThrows
    public final List convertJsonArray(JSONArray jSONArray) {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = null;
                if (jSONArray != null) {
                    arrayList = new ArrayList();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        AudioTrackInfo audioTrackInfo = null;
                        if (jSONObject != null) {
                            String optString = jSONObject.optString("name");
                            String optString2 = jSONObject.optString("language");
                            String optString3 = jSONObject.optString("groupid");
                            boolean optBoolean = jSONObject.optBoolean("defaulttrack", false);
                            boolean optBoolean2 = jSONObject.optBoolean("autoselect", false);
                            audioTrackInfo = new AudioTrackInfo(optString, optString2, optString3, optBoolean, optBoolean2);
                        }
                        // A null element is still appended, which keeps indices aligned with the
                        // input array.
                        arrayList.add(audioTrackInfo);
                    }
                }
                return arrayList;
            case 2:
                ArrayList arrayList2 = null;
                if (jSONArray != null) {
                    arrayList2 = new ArrayList();
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        try {
                            // A bad caption is skipped, so the output list can be shorter than the
                            // input array.
                            arrayList2.add(parseCaption(jSONArray.getJSONObject(i2)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return arrayList2;
            case 3:
                ArrayList arrayList3 = null;
                if (jSONArray != null) {
                    arrayList3 = new ArrayList();
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        try {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                            CaptionCue captionCue = null;
                            if (jSONObject2 != null) {
                                String optString4 = jSONObject2.optString("begin");
                                if (jSONObject2.has("end")) {
                                    jSONObject2.optString("end");
                                }
                                captionCue = new CaptionCue(optString4, jSONObject2.optString("text", null),
                                    jSONObject2.optString("", null));
                            }
                            arrayList3.add(captionCue);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return arrayList3;
            case 4:
                ArrayList arrayList4 = null;
                if (jSONArray != null) {
                    arrayList4 = new ArrayList();
                    for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i4);
                        TrackCue trackCue = null;
                        if (jSONObject3 != null) {
                            // The index and "startTime" are required and throw when missing.
                            // optDouble returns NaN when "endTime" is absent.
                            int i5 = jSONObject3.getInt("");
                            double d = jSONObject3.getDouble("startTime");
                            double optDouble = jSONObject3.optDouble("endTime");
                            trackCue = new TrackCue(i5, d, optDouble);
                        }
                        arrayList4.add(trackCue);
                    }
                }
                return arrayList4;
            case 8:
                ArrayList arrayList5 = null;
                if (jSONArray != null) {
                    arrayList5 = new ArrayList();
                    for (int i6 = 0; i6 < jSONArray.length(); i6++) {
                        // parseTextTrack requires "file", so a single element without it aborts
                        // the whole list.
                        arrayList5.add(parseTextTrack(jSONArray.getJSONObject(i6)));
                    }
                }
                return arrayList5;
            default:
                ArrayList arrayList6 = null;
                if (jSONArray != null) {
                    arrayList6 = new ArrayList();
                    for (int i7 = 0; i7 < jSONArray.length(); i7++) {
                        arrayList6.add(parseQualityLevel(jSONArray.getJSONObject(i7)));
                    }
                }
                return arrayList6;
        }
    }

    @Override
    public final void run() {
    }

    /**
     * Only kinds 25 and 26 get a fixed name. Every other kind falls back to Object's identity
     * string.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 25:
                return "EmptyAction";
            case 26:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    /**
     * Mirrors convertJsonArray for the same kind and returns null for a null list. Null elements
     * become JSON null entries so that positions are preserved.
     */
    public final JSONArray toJsonArray(List list) {
        JSONArray jSONArray;
        switch (this.kind) {
            case 1:
                jSONArray = null;
                if (list != null) {
                    jSONArray = new JSONArray();
                    for (AudioTrackInfo serializeAudioTrack : (List<AudioTrackInfo>) list) {
                        jSONArray.put(serializeAudioTrack(serializeAudioTrack));
                    }
                }
                return jSONArray;
            case 3:
                jSONArray = null;
                if (list != null) {
                    jSONArray = new JSONArray();
                    for (CaptionCue captionCue : (List<CaptionCue>) list) {
                        JSONObject jSONObject = null;
                        if (captionCue != null) {
                            jSONObject = new JSONObject();
                            try {
                                // put rather than putOpt makes "begin" present even when its value
                                // is non-null but empty. A null begin, however, removes the key.
                                jSONObject.put("begin", captionCue.begin);
                                jSONObject.putOpt("end", (Object) null);
                                jSONObject.putOpt("text", captionCue.text);
                                jSONObject.putOpt("", captionCue.extra);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        jSONArray.put(jSONObject);
                    }
                }
                return jSONArray;
            case 4:
                jSONArray = null;
                if (list != null) {
                    jSONArray = new JSONArray();
                    for (TrackCue trackCue : (List<TrackCue>) list) {
                        JSONObject jSONObject2 = null;
                        if (trackCue != null) {
                            jSONObject2 = new JSONObject();
                            try {
                                // The cue fields are primitives, so putOpt always writes them.
                                // This output is what convertJsonArray's kind-4 branch reads back.
                                jSONObject2.putOpt("startTime", trackCue.startTime);
                                jSONObject2.putOpt("", trackCue.index);
                                jSONObject2.putOpt("endTime", trackCue.endTime);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                        jSONArray.put(jSONObject2);
                    }
                }
                return jSONArray;
            case 8:
                jSONArray = null;
                if (list != null) {
                    jSONArray = new JSONArray();
                    for (TrackDescriptor serializeTrack : (List<TrackDescriptor>) list) {
                        jSONArray.put(serializeTrack(serializeTrack));
                    }
                }
                return jSONArray;
            default:
                jSONArray = null;
                if (list != null) {
                    jSONArray = new JSONArray();
                    for (QualityLevel serializeQualityLevel : (List<QualityLevel>) list) {
                        jSONArray.put(serializeQualityLevel(serializeQualityLevel));
                    }
                }
                return jSONArray;
        }
    }

    /**
     * The kind chosen here fixes which branch every switch in this class takes.
     */
    public JsonMapper(int i) {
        this.kind = i;
    }

    @Override
    public final void setImage(ImageView imageView, String str) {
        // The runnable is posted to the view's message queue, so its work runs later on the UI
        // thread rather than inside this call.
        imageView.post(new ActionRunnable(imageView, str));
    }
}

/*
 * Turns a native ad event, named by an AdEvent constant, and its JSON payload into one EventBase
 * subclass built with the inherited context. parse switches on the constant, and each case reads
 * fields from data: client and position through AdConfigParser, and companions, schedules and
 * breaks through AdJsonParser. It then builds and returns a single event. Reads through getString,
 * getInt, getBoolean, getJSONArray or getJSONObject are required and throw JSONException when the
 * key is absent or unreadable, while opt reads fall back to defaults. Every throwable leaves parse
 * through sneakyThrow unchanged.
 */
package app.ads.events;

import event.bridge.AdBreakEvent;
import event.bridge.AdClientEvent;
import bridge.AdCompanionsEvent;
import event.bridge.AdDismissEvent;
import bridge.AdMetaEvent;
import event.bridge.AdMuteEvent;
import event.bridge.AdSkipEvent;
import event.bridge.AdStartEvent;
import event.bridge.CastEvent;
import event.bridge.EventBase;
import event.bridge.IdleEvent;
import event.bridge.LoadedEvent;
import event.bridge.MessageEvent;
import event.bridge.PlaylistItemsEvent;
import event.bridge.RangeEvent;
import event.bridge.ReadyEvent;
import event.bridge.RebufferEvent;
import event.bridge.ReplayEvent;
import event.bridge.StateChangeEvent;
import event.bridge.TrackEvent;
import event.bridge.ViewableEvent;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

import com.longtailvideo.jwplayer.core.events.AdEvent;

import ads3.AdConfigParser;

import parser.AdJsonParser;

import verification.AdVerification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own; every returned event receives the context inherited from
 * EventBase.
 */
public final class AdEventParser extends EventBase {
    /**
     * The enum must be an AdEvent value; any other type throws ClassCastException. Unhandled AdEvent
     * values return null.
     */
    @Override public EventBase parse(Enum adEvent, JSONObject data) { // todo: get rid of Enum generic?
        // One try wraps the whole switch, so an exception from any case is rethrown with its
        // original type, including a JSONException for a missing required key.
        try {
            AdEvent eventType = (AdEvent) adEvent;
            switch (eventType) {
                case AD_BREAK_START: {
                    // Position is parsed before the client, so a payload that parsePosition
                    // rejects aborts the case before parseClient runs.
                    AdConfigParser.parsePosition(data);
                    AdClient client = AdConfigParser.parseClient(data);
                    return new AdSkipEvent(context, client);
                }
                case AD_BREAK_END: {
                    AdConfigParser.parsePosition(data);
                    AdClient client = AdConfigParser.parseClient(data);
                    return new AdClientEvent(context, client);
                }
                // Position and client are still parsed before the context-only ReadyEvent is
                // built, so a payload they reject throws instead of producing an event.
                case AD_BREAK_IGNORED: {
                    AdConfigParser.parsePosition(data);
                    AdClient client = AdConfigParser.parseClient(data);
                    return new ReadyEvent(context);
                }
                // data is not touched in this case or the next, so even a null payload yields an
                // event.
                case BEFORE_PLAY: { return new LoadedEvent(context); }

                case BEFORE_COMPLETE: { return new ViewableEvent(context); }

                // tag and creativetype are read with getString, so a click payload missing either
                // throws JSONException before the IdleEvent is built.
                case AD_CLICK: {
                    AdClient client = AdConfigParser.parseClient(data);
                    String tag = data.getString("tag");
                    String creativeType = data.getString("creativetype");
                    return new IdleEvent(context);
                }

                // tag and companions are both required here, and each companions element must be a
                // JSON object, because getJSONObject throws for anything else.
                case AD_COMPANIONS: {
                    String tag = data.getString("tag");
                    JSONArray jsonCompanions = data.getJSONArray("companions");
                    // The list keeps the JSON array order, and an empty array gives an empty list
                    // rather than null.
                    ArrayList adCompanions = new ArrayList<>();
                    for (int i = 0; i < jsonCompanions.length(); i++) {
                        adCompanions.add(AdJsonParser.parseCompanion(jsonCompanions.getJSONObject(i)));
                    }
                    return new AdCompanionsEvent(context, adCompanions);
                }

                // Unlike AD_CLICK, tag and creativetype default to empty strings here, so these
                // two reads never throw.
                case AD_COMPLETE: {
                    AdClient client = AdConfigParser.parseClient(data);
                    String tag = data.optString("tag", "");
                    String creativeType = data.optString("creativetype", "");
                    return new AdDismissEvent(context, client);
                }

                case AD_ERROR: {
                    // The tag falls back first to vmap and then to "unknown"; for example,
                    // {"vmap":"v1"} gives tag "v1", while {} gives "unknown".
                    String tag = data.optString("tag", data.optString("vmap", "unknown"));
                    String message = data.optString("message", "unknown");
                    int code = data.optInt("code", -1);
                    int adErrorCode = data.optInt("adErrorCode", -1);
                    // Only tag and message reach the MessageEvent; both codes default to -1 when
                    // absent.
                    return new MessageEvent(context, tag, message);
                }

                // Every read in this case is an opt call, so a non-null payload without any of
                // these keys still yields a CastEvent.
                case AD_WARNING: {
                    String vmap = data.optString("vmap", "unknown");
                    String message = data.optString("message", "unknown");
                    int code = data.optInt("code", -1);
                    int adErrorCode = data.optInt("adErrorCode", -1);
                    return new CastEvent(context);
                }

                // Of the impression fields, only tag is a required string at the top level; the
                // others default to null or -1, apart from the typed reads below that run only
                // when their key exists.
                case AD_IMPRESSION: {
                    AdPosition adPosition = AdConfigParser.parsePosition(data);
                    String adSystem = data.optString("adsystem", (String) null);
                    String adTitle = data.optString("adtitle", (String) null);
                    String adId = data.optString("adId", (String) null);
                    String itemClickUrl = data.optString("clickThroughUrl", (String) null);
                    AdClient client = AdConfigParser.parseClient(data);
                    String creativeType = data.optString("creativetype", (String) null);
                    String linear = data.optString("linear", (String) null);
                    JSONObject jsonMediaFile = data.optJSONObject("mediafile");
                    // optString without a default returns an empty string when file is missing, so
                    // mediaFile is null only when the mediafile object itself is absent.
                    String mediaFile = jsonMediaFile != null ? jsonMediaFile.optString("file") : null;
                    String tag = data.getString("tag");
                    String universalAdIdValue = data.optString("universalAdIdValue", (String) null);
                    String universalAdIdRegistry = data.optString("universalAdIdRegistry", (String) null);
                    // This is tri-state: null when the key is absent, otherwise the value read by
                    // getBoolean, which throws if it cannot be read as a boolean.
                    Boolean conditionalAdOptOut = data.has("conditionalAdOptOut") ? data.getBoolean("conditionalAdOptOut") : null;
                    // categories stays null when the key is missing, whereas an empty JSON array
                    // gives a zero-length String array; the same holds for nonComplianceReasons
                    // below.
                    String[] categories = null;
                    JSONArray jsonCategories = data.optJSONArray("categories");
                    if (jsonCategories != null) {
                        categories = new String[jsonCategories.length()];
                        for (int i = 0; i < jsonCategories.length(); i++) {
                            categories[i] = jsonCategories.getString(i);
                        }
                    }
                    Boolean mediaFileCompliance = data.has("mediaFileCompliance") ? data.getBoolean("mediaFileCompliance") : null;
                    String[] nonComplianceReasons = null;
                    JSONArray jsonNonComplianceReasons = data.optJSONArray("nonComplianceReasons");
                    if (jsonNonComplianceReasons != null) {
                        nonComplianceReasons = new String[jsonNonComplianceReasons.length()];
                        for (int i = 0; i < jsonNonComplianceReasons.length(); i++) {
                            nonComplianceReasons[i] = jsonNonComplianceReasons.getString(i);
                        }
                    }
                    String vastVersion = data.optString("vastversion", (String) null);
                    String wrapper = data.optString("wrapper", (String) null);
                    String creativeId = data.optString("creativeId", (String) null);
                    String creativeAdId = data.optString("creativeAdId", (String) null);
                    // podcount fills adPodCount and sequence fills adPodIndex, each -1 when
                    // absent; for example, podcount 3 and sequence 2 give 3 and 2.
                    int adPodCount = data.optInt("podcount", -1);
                    int adPodIndex = data.optInt("sequence", -1);
                    String adBreakId = null;
                    // When vmap exists it must be an object with breakid and timeoffset, and item
                    // must be readable as an int if present; otherwise JSONException ends the
                    // case.
                    if (data.has("vmap")) {
                        JSONObject vmap = data.getJSONObject("vmap");
                        vmap.optString("id", (String) null);
                        if (vmap.has("item")) {
                            vmap.getInt("item");
                        }
                        adBreakId = vmap.getString("breakid");
                        vmap.getString("timeoffset");
                    }
                    // skipOffset is boxed so that an absent key stays null instead of becoming 0.
                    Integer skipOffset = data.has("skipOffset") ? Integer.valueOf(data.getInt("skipOffset")) : null;
                    // The resulting list is null when adVerifications is absent, but empty when
                    // every entry is dropped, so the two cases stay distinguishable.
                    JSONArray jsonVerifications = data.optJSONArray("adVerifications");
                    ArrayList<AdVerification> adVerificationList;
                    if (jsonVerifications != null) {
                        adVerificationList = new ArrayList<>();
                        for (int i = 0; i < jsonVerifications.length(); i++) {
                            // An element that is not a JSONObject throws ClassCastException here,
                            // outside the inner try, so that exception ends the whole case.
                            JSONObject jsonVerification = (JSONObject) jsonVerifications.get(i);
                            AdVerification verification = null;
                            if (jsonVerification != null) {
                                ArrayList<String> notExecutedTrackers = new ArrayList<>();
                                // An incomplete verification entry is skipped.
                                try {
                                    String vendor = jsonVerification.getString("vendor");
                                    String parameters = jsonVerification.getString("verificationParameters");
                                    JSONArray jsonTrackers = jsonVerification.getJSONObject("trackers")
                                            .getJSONArray("verificationNotExecuted");
                                    for (int j = 0; j < jsonTrackers.length(); j++) {
                                        // Each tracker is cast to String; a ClassCastException
                                        // from that cast is not caught by the JSONException
                                        // handler below.
                                        notExecutedTrackers.add((String) jsonTrackers.get(j));
                                    }
                                    // An entry is kept only when vendor, verificationParameters,
                                    // trackers.verificationNotExecuted and javaScriptResource.url
                                    // are all readable.
                                    String url = jsonVerification.getJSONObject("javaScriptResource").getString("url");
                                    verification = new AdVerification(vendor, url, parameters, notExecutedTrackers);
                                } catch (JSONException e) {
                                    verification = null;
                                }
                            }
                            if (verification != null) {
                                adVerificationList.add(verification);
                            }
                        }
                    } else {
                        adVerificationList = null;
                    }
                    // The event carries position, click-through URL, creative type, tag, pod count
                    // and index, the verification list and the skip offset.
                    AdBreakEvent adBreakEvent =
                            new AdBreakEvent(
                                    context,
                                    adPosition,
                                    itemClickUrl,
                                    creativeType,
                                    tag,
                                    adPodCount,
                                    adPodIndex,
                                    adVerificationList,
                                    skipOffset);
                    return adBreakEvent;
                }

                // Required here are adBreakId, adPlayId, viewable, companions and type, plus
                // whatever parseClient and parsePosition demand; any one missing throws, and no
                // AdMetaEvent is returned.
                case AD_META: {
                    AdClient client = AdConfigParser.parseClient(data);
                    String adBreakId = data.getString("adBreakId");
                    String adPlayId = data.getString("adPlayId");
                    String offsetProp = data.optString("offset", "");
                    String adId = data.optString("id", (String) null);
                    String adTags = data.optString("tag", (String) null);
                    AdPosition adPosition = AdConfigParser.parsePosition(data);
                    int sequence = data.optInt("sequence", -1);
                    int adIndex = data.optInt("witem", -1);
                    int adCount = data.optInt("wcount", -1);
                    String adSystem = data.optString("adsystem", (String) null);
                    // optInt truncates a fractional value before it is widened to double, so 5.5
                    // becomes 5.0, and an absent key gives 0.0.
                    double adSkipOffset = data.optInt("skipOffset", 0);
                    // The schedule object is copied by reparsing its text, then unwrapped once if
                    // it holds a nested adSchedule key; for example, {"adSchedule":{"item":1}}
                    // reads the inner object.
                    if (data.optJSONObject("adSchedule") != null) {
                        String adScheduleString = data.optJSONObject("adSchedule").toString();
                        // Errors inside the schedule are printed and swallowed, so a schedule
                        // lacking item, breakid, offset or tags does not stop the case.
                        try {
                            JSONObject jsonObject = new JSONObject(adScheduleString);
                            if (jsonObject.has("adSchedule")) {
                                jsonObject = jsonObject.getJSONObject("adSchedule");
                            }
                            jsonObject.getInt("item");
                            jsonObject.getString("breakid");
                            jsonObject.getString("offset");
                            JSONArray tagList = jsonObject.getJSONArray("tags");
                            List<String> adScheduleTags = new ArrayList<>();
                            for (int i = 0; i < tagList.length(); i++) {
                                adScheduleTags.add(tagList.getString(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String adTitle = data.optString("adtitle", (String) null);
                    String adDescription = data.optString("description", (String) null);
                    String itemId = data.optString("adId", (String) null);
                    String creativeId = data.optString("creativeId", (String) null);
                    String creativeAdId = data.optString("creativeAdId", (String) null);
                    Boolean conditionalAdOptOut = data.has("conditionalAdOptOut") ? data.getBoolean("conditionalAdOptOut") : null;
                    // vastversion is read as an int here, with -1 when absent, while AD_IMPRESSION
                    // reads the same key as a string.
                    int vastVersion = data.optInt("vastversion", -1);
                    String itemClickUrl = data.optString("clickThroughUrl", (String) null);
                    String offset = data.optString("linear", (String) null);
                    Boolean mediaFileCompliance = data.has("mediaFileCompliance") ? data.getBoolean("mediaFileCompliance") : null;
                    String[] nonComplianceReasons = null;
                    JSONArray jsonNonComplianceReasons = data.optJSONArray("nonComplianceReasons");
                    if (jsonNonComplianceReasons != null) {
                        nonComplianceReasons = new String[jsonNonComplianceReasons.length()];
                        for (int i = 0; i < jsonNonComplianceReasons.length(); i++) {
                            nonComplianceReasons[i] = jsonNonComplianceReasons.getString(i);
                        }
                    }
                    JSONObject jsonMediaFile = data.optJSONObject("mediafile");
                    String mediaFile = jsonMediaFile != null ? jsonMediaFile.optString("file") : null;
                    // viewable is required and counts as viewed only when it equals exactly 1; for
                    // example, 0 and 2 both give false.
                    boolean isViewed = data.getInt("viewable") == 1;
                    String creativeType = data.optString("creativetype", (String) null);
                    String adMessage = data.optString("adMessage", (String) null);
                    // Each companions element must be a JSON object, the same rule as in
                    // AD_COMPANIONS.
                    JSONArray jsonCompanions = data.getJSONArray("companions");
                    ArrayList adCompanions = new ArrayList<>();
                    for (int i2 = 0; i2 < jsonCompanions.length(); i2++) {
                        adCompanions.add(AdJsonParser.parseCompanion(jsonCompanions.getJSONObject(i2)));
                    }
                    String clickText = data.optString("skipMessage", (String) null);
                    String contentTitle = data.optString("skipText", (String) null);
                    String type = data.getString("type");
                    String universalAdIdRegistry = data.optString("universalAdIdRegistry", (String) null);
                    String universalAdIdValue = data.optString("universalAdIdValue", (String) null);
                    String[] categories = null;
                    JSONArray jsonCategories = data.optJSONArray("categories");
                    if (jsonCategories != null) {
                        categories = new String[jsonCategories.length()];
                        for (int i3 = 0; i3 < jsonCategories.length(); i3++) {
                            categories[i3] = jsonCategories.getString(i3);
                        }
                    }
                    return new AdMetaEvent(context);
                }

                // creativetype, newstate, oldstate and tag are all required; each state string
                // must upper-case to a PlayerState constant name, or valueOf throws
                // IllegalArgumentException.
                case AD_PAUSE: {
                    String creativeType1 = data.getString("creativetype");
                    String newState1 = data.getString("newstate");
                    // Locale.US keeps the upper-casing independent of the device locale; under
                    // Turkish rules, for example, "i" would not become "I". So "playing" is always
                    // looked up as "PLAYING".
                    PlayerState newState2 = PlayerState.valueOf(newState1.toUpperCase(Locale.US));
                    PlayerState oldState2 = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
                    data.getString("tag");
                    return new AdStartEvent(context);
                }

                case AD_PLAY: {
                    String creativeType2 = data.getString("creativetype");
                    String newState = data.getString("newstate");
                    PlayerState newState2 = PlayerState.valueOf(newState.toUpperCase(Locale.US));
                    PlayerState oldState2 = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
                    data.getString("tag");
                    // The event receives the old state and, when the lowercase adschedule key
                    // exists, the schedule parsed by AdJsonParser; otherwise it receives null. The
                    // has check is case-sensitive, so an adSchedule key does not match.
                    if (data.has("adschedule")) {
                        JSONObject adSchedule = data.getJSONObject("adschedule");
                        return new StateChangeEvent(context, oldState2, AdJsonParser.parseAdSchedule(adSchedule));
                    } else {
                        return new StateChangeEvent(context, oldState2, null);
                    }
                }

                // Position and client are parsed and tag is required before the context-only
                // ReplayEvent is returned.
                case AD_REQUEST: {
                    AdPosition position = AdConfigParser.parsePosition(data);
                    AdClient client = AdConfigParser.parseClient(data);
                    String offset2 = data.optString("offset", "");
                    String tag = data.getString("tag");
                    return new ReplayEvent(context);
                }

                // tag and adbreaks are required, but each break is parsed in its own try; for
                // example, three breaks with a malformed second one give a two-element list in the
                // original order.
                case AD_SCHEDULE: {
                    String tag = data.getString("tag");
                    AdClient adClient = AdConfigParser.parseClient(data);
                    JSONArray adbreaks = data.getJSONArray("adbreaks");
                    ArrayList adSchedule = new ArrayList<>();
                    for (int i = 0; i < adbreaks.length(); i++) {
                        try {
                            JSONObject adBreak = adbreaks.getJSONObject(i);
                            adSchedule.add(AdJsonParser.parseAdBreak(adBreak));
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }
                    return new PlaylistItemsEvent(context, adSchedule);
                }

                // creativetype and tag are both required, and the TrackEvent carries only the
                // creative type.
                case AD_SKIPPED: {
                    AdClient adClient = AdConfigParser.parseClient(data);
                    String creativeType = data.getString("creativetype");
                    String tag = data.getString("tag");
                    return new TrackEvent(context, creativeType);
                }

                case AD_STARTED: {
                    String tag = data.getString("tag");
                    String creativeType = data.getString("creativetype");
                    return new AdMuteEvent(context);
                }

                // duration and position are required and reach RangeEvent in that order; sequence
                // defaults to -1.
                case AD_TIME: {
                    AdClient adClient = AdConfigParser.parseClient(data);
                    String creativeType = data.optString("creativetype", (String) null);
                    double duration = data.getDouble("duration");
                    double position = data.getDouble("position");
                    int sequence = data.optInt("sequence", -1);
                    String tag = data.getString("tag");
                    return new RangeEvent(context, duration, position);
                }

                // Apart from adschedule and skipoffset, which are typed reads when present, every
                // read here is optional. witem and wcount default to 0 and viewable to 1, unlike
                // in AD_META.
                case AD_VIEWABLE_IMPRESSION: {
                    JSONObject adSchedule;
                    if (data.has("adschedule")) {
                        adSchedule = data.getJSONObject("adschedule");
                    } else {
                        adSchedule = null;
                    }
                    if (data.has("skipoffset")) {
                        data.getInt("skipoffset");
                    }
                    String adId = data.optString("id", (String) null);
                    String adTag = data.optString("tag", (String) null);
                    AdClient client = AdConfigParser.parseClient(data);
                    AdPosition position2 = AdConfigParser.parsePosition(data);
                    String offset = data.optString("offset", (String) null);
                    int adIndex = data.optInt("witem", 0);
                    int adCount = data.optInt("wcount", 0);
                    String adBreakId = data.optString("adBreakId", (String) null);
                    String adPlayId = data.optString("adPlayId", (String) null);
                    boolean isViewable = data.optInt("viewable", 1) == 1;
                    String creativeType = data.optString("creativetype", (String) null);
                    String type = data.optString("type", (String) null);
                    // The event is created before the schedule step, so the same RebufferEvent is
                    // returned whether that step runs, succeeds or fails.
                    RebufferEvent rebufferEvent = new RebufferEvent(context);
                    // The schedule is parsed and passed to a_2.x only when the adschedule object
                    // itself contains a nested adschedule key; a JSONException there is printed
                    // and does not stop the return.
                    if (adSchedule != null && adSchedule.has("adschedule")) {
                        try {
                            io.piano.android.cxense.model.a_2.x(AdJsonParser.parseAdSchedule(adSchedule));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return rebufferEvent;
                }

                default:
                    eventType.name();
                    return null;
            }
        } catch (Throwable thrown) {
            // Here T is inferred as an unchecked type, so a checked JSONException passes out of
            // parse without a throws clause; the throw keyword only lets the method end without a
            // return, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, whatever
        // its type.
        throw (T) thrown;
    }
}

/*
 * Turns a player event enum and its JSON payload into one of the bridge event objects. The
 * category fixed at construction decides which enum type the incoming event is cast to. parse
 * switches first on that category (0 to 10, with any other value taking the volume branch) and
 * then on the enum constant. It reads the fields that constant needs, wraps them with the
 * inherited context, and returns null for constants a branch does not list. Most reads use opt
 * defaults, but a few use get and throw JSONException when the key is absent.
 */
package app.ads.events;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.BufferReason;
import com.longtailvideo.jwplayer.core.events.CaptionsEvent;
import com.longtailvideo.jwplayer.core.events.CastEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;
import com.longtailvideo.jwplayer.core.events.PanelEvent;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.SeekEvent;
import com.longtailvideo.jwplayer.core.events.MenuEvent;
import com.longtailvideo.jwplayer.core.events.ViewableEvent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.vast.JsonMapper;
import event.bridge.AdBreakEndEvent;
import event.bridge.AdBreakStartEvent;
import event.bridge.AdImpressionEvent;
import event.bridge.AdPauseEvent;
import event.bridge.AdPlayEvent;
import event.bridge.AdRequestEvent;
import event.bridge.AdTimeEvent;
import event.bridge.AudioTrackEvent;
import event.bridge.BufferEvent;
import event.bridge.BufferedEvent;
import event.bridge.CaptionIndexEvent;
import event.bridge.ConfigEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.ErrorWithMessageEvent;
import event.bridge.EventBase;
import event.bridge.FullscreenEvent;
import event.bridge.LevelEvent;
import event.bridge.MuteEvent;
import event.bridge.PauseEvent;
import event.bridge.PlayEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.PositionEvent;
import event.bridge.ProgressEvent;
import event.bridge.RateEvent;
import event.bridge.ThumbnailsEvent;
import event.bridge.ToggleEvent;
import event.bridge.VolumeEvent;
import errors.ExceptionErrorEvent;

public final class EventFactory extends EventBase {

    /**
     * Set once in the constructor, it selects both the enum type parse casts to and the mapping
     * table applied, so one factory accepts events of a single enum type only.
     */
    public final int category;

    public EventFactory(int category) {
        //Indicates type of event produced
        super();
        this.category = category;
    }

    /**
     * An enum of the wrong type for this category throws ClassCastException at the cast. A null
     * event passes the cast but throws NullPointerException when the inner switch runs on it.
     */
    @Override
    public final EventBase parse(Enum event, JSONObject payload) throws JSONException {
        switch (this.category) {
            case 0: {
                com.longtailvideo.jwplayer.core.events.BufferEvent type = (com.longtailvideo.jwplayer.core.events.BufferEvent) event;

                switch (type) {
                    case BUFFER_CHANGE: {
                        // Every field here has a default, so an empty payload still yields a
                        // ProgressEvent of (0, 0.0, 0.0).
                        int bufferPercent = payload.optInt("bufferPercent", 0);
                        double position = payload.optDouble("position", 0.0D);
                        double duration = payload.optDouble("duration", 0.0D);
                        return new ProgressEvent(this.context, bufferPercent, position, duration);
                    }
                }
                return null;
            }
            case 1: {

                CaptionsEvent type = (CaptionsEvent) event;
                switch (type) {
                    case CAPTIONS_LIST: {
                        // The whole payload is serialized back to a string and parsed as a list by
                        // a JsonMapper constructed with 2. Here track defaults to -1, while
                        // CAPTIONS_CHANGED below defaults it to 0.
                        ArrayList thumbnails = (new JsonMapper(2)).parseList(payload.toString());
                        int track = payload.optInt("track", -1);
                        return new ThumbnailsEvent(this.context, thumbnails, track);
                    }
                    case CAPTIONS_CHANGED: {
                        int track = payload.optInt("track", 0);
                        return new CaptionIndexEvent(this.context, track);
                    }
                }
                return null;
            }
            case 2: {
                CastEvent type = (CastEvent) event;
                switch (type) {
                    case CAST:
                        payload.optBoolean("available", false);
                        // The returned ToggleEvent carries only the active flag, which is false
                        // when the key is missing.
                        boolean active = payload.optBoolean("active", false);
                        payload.optString("deviceName", "");
                        return new ToggleEvent(this.context, active);
                }
                return null;
            }
            case 3: {
                com.longtailvideo.jwplayer.core.events.ControlsEvent type = (com.longtailvideo.jwplayer.core.events.ControlsEvent) event;
                switch (type) {
                    case CONTROLS: {
                        // A missing controls key gives false, and that flag is what the
                        // FullscreenEvent receives.
                        boolean controls = payload.optBoolean("controls", false);
                        return new FullscreenEvent(this.context, controls);
                    }
                    case DISPLAY_CLICK:
                        return new PauseEvent(this.context);
                    case CONTROLBAR_VISIBILITY: {
                        // Unlike most reads in this method, visible uses getBoolean. A payload
                        // without it throws JSONException instead of producing a MuteEvent.
                        boolean show = payload.getBoolean("visible");
                        return new MuteEvent(this.context, show);
                    }
                }
                return null;
            }
            case 4: {
                SetupEvent type = (SetupEvent) event;
                switch (type) {
                    case READY:
                        payload.optDouble("setupTime", 0.0D);
                        return new LevelEvent(this.context);
                    case SETUP_ERROR:
                        // A missing message becomes an empty string and a missing code becomes -1.
                        // So an empty SETUP_ERROR payload still yields CueEvent("", -1).
                        String message = payload.optString("message", "");
                        int code = payload.optInt("code", -1);
                        return new CueEvent(this.context, message, code);
                }
                return null;
            }
            case 5: {
                PanelEvent type = (PanelEvent) event;
                switch (type) {
                    // Neither panel constant reads the payload: OPEN maps to AdBreakEndEvent and
                    // CLOSE to AdBreakStartEvent.
                    case OPEN:
                        return new AdBreakEndEvent(this.context);
                    case CLOSE:
                        return new AdBreakStartEvent(this.context);
                }
                return null;
            }
            case 6: {
                PlayerEvent eventType = (PlayerEvent) event;
                switch (eventType) {
                    case PLAY: {
                        // PLAY, PAUSE, BUFFER and IDLE all go through parseOldState. A payload
                        // lacking a valid oldstate therefore throws before any of these events is
                        // built.
                        PlayerState oldstate = parseOldState(payload);
                        return new PlayerStateChangeEvent(this.context, oldstate);
                    }
                    case PAUSE: {
                        PlayerState oldstate = parseOldState(payload);
                        return new PlayerStateEvent(this.context, oldstate);
                    }
                    case BUFFER: {
                        PlayerState oldstate = parseOldState(payload);
                        // reason must be present and, once upper-cased, must name a BufferReason
                        // constant. Otherwise JSONException or IllegalArgumentException is thrown,
                        // and the AdImpressionEvent itself takes only the context.
                        String reason = payload.getString("reason");
                        BufferReason bufferReason = BufferReason.valueOf(reason.toUpperCase(Locale.US));
                        return new AdImpressionEvent(this.context);
                    }
                    case IDLE: {
                        // oldstate is still parsed here, so an IDLE payload without it throws
                        // rather than returning an AdTimeEvent.
                        PlayerState oldstate = parseOldState(payload);
                        return new AdTimeEvent(this.context);
                    }
                    case COMPLETE:
                        // COMPLETE reads nothing from the payload.
                        return new BufferEvent(this.context);
                    case FIRST_FRAME:
                        payload.optDouble("loadTime", 0.0D);
                        return new AdPauseEvent(this.context);
                    case ERROR: {
                        // Both numeric fields default to -1. For example, {"message":"x"} yields
                        // ExceptionErrorEvent with "x", -1, -1.
                        String message = payload.optString("message", "");
                        int exceptionIdentifier = payload.optInt("exceptionIdentifier", -1);
                        int code = payload.optInt("code", -1);
                        return new ExceptionErrorEvent(this.context, message, exceptionIdentifier, code);
                    }
                    case WARNING:
                        String message = payload.optString("message", "");
                        return new ErrorWithMessageEvent(this.context, message);
                    case PLAYBACK_RATE_CHANGED:
                        // playbackRate is mandatory: getDouble throws JSONException if it is
                        // missing or cannot be converted to a number.
                        double rate = payload.getDouble("playbackRate");
                        return new RateEvent(this.context, rate);
                }
                return null;
            }
            case 7: {
                com.longtailvideo.jwplayer.core.events.FullscreenEvent type = (com.longtailvideo.jwplayer.core.events.FullscreenEvent) event;
                switch (type) {
                    case FULLSCREEN: {
                        // fullscreen defaults to false and is passed to a ControlsEvent.
                        boolean fullscreen = payload.optBoolean("fullscreen", false);
                        return new ControlsEvent(this.context, fullscreen);
                    }
                }
                return null;
            }
            case 8: {
                SeekEvent type = (SeekEvent) event;
                switch (type) {
                    case SEEK: {
                        // SEEK carries both the position and the offset, each defaulting to 0.0.
                        double position = payload.optDouble("position", 0.0D);
                        double offset = payload.optDouble("offset", 0.0D);
                        return new PositionEvent(this.context, position, offset);
                    }
                    case SEEKED: {
                        double position = payload.optDouble("position", 0.0D);
                        // SEEKED passes only the position, defaulting to 0.0, into a VolumeEvent.
                        return new VolumeEvent(this.context, position);
                    }
                    case TIME: {
                        // TIME forwards position and duration, each 0.0 when absent, into a
                        // BufferedEvent.
                        double position = payload.optDouble("position", 0.0D);
                        double duration = payload.optDouble("duration", 0.0D);
                        return new BufferedEvent(this.context, position, duration);
                    }
                }
                return null;
            }
            case 9: {
                MenuEvent type = (MenuEvent) event;
                switch (type) {
                    // Each menu result is built from the context alone, so no payload field
                    // reaches these events.
                    case CLOSE:
                        return new AdPlayEvent(this.context);
                    case OPEN:
                        return new AdRequestEvent(this.context);
                    case CLICK:
                        payload.optString("method", "");
                        return new PlayEvent(this.context);
                }
                return null;
            }
            case 10: {
                ViewableEvent eventType = (ViewableEvent) event;
                switch (eventType) {
                    case VIEWABLE:
                        // viewable arrives as a number, not a boolean. Any value above 0 counts,
                        // so 1 gives true, while 0, a negative number or a missing key gives
                        // false.
                        boolean viewable = payload.optInt("viewable", 0) > 0;
                        return new AudioTrackEvent(this.context, viewable);
                }
                return null;
            }
            default: {
                // Every category outside 0 to 10, negatives included, lands here and must be given
                // a VolumeEvent enum.
                com.longtailvideo.jwplayer.core.events.VolumeEvent type = (com.longtailvideo.jwplayer.core.events.VolumeEvent) event;
                switch (type) {
                    case MUTE:
                        boolean mute = payload.optBoolean("mute", false);
                        return new ConfigEvent(this.context, mute);
                    case VOLUME:
                        // volume is required: getInt throws JSONException when it is absent,
                        // whereas mute above falls back to false.
                        int volume = payload.getInt("volume");
                        return new CurrentItemEvent(this.context, volume);
                }
                return null;
            }
        }
    }

    /**
     * Upper-cases with Locale.US so the enum lookup does not depend on the device locale. For
     * example, "idle" becomes "IDLE" before valueOf. A missing oldstate throws JSONException and
     * an unmatched name throws IllegalArgumentException.
     */
    public static PlayerState parseOldState(JSONObject payload) throws JSONException {
        return PlayerState.valueOf(payload.getString("oldstate").toUpperCase(Locale.US));
    }
}

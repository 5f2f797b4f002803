/*
 * Declares a sink for named player events. Every method takes the event name first, then a payload
 * typed for that event: nothing, a string, a number, a JSON array with an index, a quality level,
 * a provider state, an error key with two codes, or a start and end pair. Four of the methods
 * differ only by name, each taking the event name alone.
 */
package app.events;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.longtailvideo.jwplayer.core.ProviderState;

import org.json.JSONArray;

import quality.QualityLevel;

public interface JsEventSink {
    void sendAdEvent(String event, boolean enabled, QualityLevel qualityLevel, String value);

    void sendArrayEvent(String event, JSONArray array);

    void sendDoubleEvent(String event, double value);

    void sendEvent(String event);

    void sendEventWithValue(String event, String value);

    void sendFloatEvent(String event, float value);

    void sendIndexedArrayEvent(String event, JSONArray array, int index);

    void sendNotice(String event);

    void sendObjectEvent(String event, com.longtailvideo.jwplayer.core.h_2 payload);

    void sendPlaylistEvent(String event, JSONArray array, int index);

    void sendRateEvent(String event, float rate);

    void sendSimpleEvent(String event);

    void sendTimeEvent(String event, double position, double duration);

    void sendErrorEvent(String event, ExceptionKey exceptionKey, int code, int subCode);

    void sendState(String event, ProviderState state);

    void sendReady(String event);

    void sendSeek(String event);

    void sendProviderAttached(String event);

    void sendSeekRange(String event, long start, long end);
}

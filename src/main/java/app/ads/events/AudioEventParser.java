/*
 * Maps audio-track events and their JSON payloads to EventBase results. AUDIO_TRACKS converts the
 * tracks array with the shared JsonMapper and pairs it with the current index, AUDIO_TRACK_CHANGED
 * yields only an index, and any other AudioEvent yields null.
 */
package app.ads.events;

import event.bridge.EventBase;
import event.bridge.IndexEvent;
import event.bridge.PlaylistChangeEvent;

import com.longtailvideo.jwplayer.core.events.AudioEvent;

import ads.vast.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AudioEventParser extends EventBase {
    public static final JsonMapper trackParser = new JsonMapper(1);

    @Override public EventBase parse(Enum aEvent, JSONObject data) {
        // A non-AudioEvent enum throws ClassCastException.
        switch ((AudioEvent) aEvent) {
            case AUDIO_TRACKS: {
                JSONArray tracks = data.optJSONArray("tracks");
                List audioTracks = trackParser.convertJsonArray(tracks);
                // Defaults differ between the two cases: a missing currentTrack gives -1 here but
                // 0 in AUDIO_TRACK_CHANGED.
                int currentTrack = data.optInt("currentTrack", -1);
                return new PlaylistChangeEvent(context, (ArrayList) audioTracks, currentTrack);
            }
            case AUDIO_TRACK_CHANGED: {
                int trackId = data.optInt("currentTrack", 0);
                return new IndexEvent(context, trackId);
            }
            default: return null;
        }
    }
}

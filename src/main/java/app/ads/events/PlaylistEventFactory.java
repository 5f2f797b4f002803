/*
 * Builds bridge events for playlist events and for open, play and close events. Playlist JSON is
 * turned into PlaylistItem objects by the converter supplied at construction. The category fixes
 * which enum type parse expects; listed constants produce an event, and any other constant falls
 * through to the final return null.
 */
package app.ads.events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playlist.PlaylistItem;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.longtailvideo.jwplayer.core.events.PlayEvent;
import event.bridge.AdCompleteEvent;
import event.bridge.CaptionsEvent;
import event.bridge.CompleteEvent;
import event.bridge.EventBase;
import event.bridge.PlaylistEvent;
import event.bridge.SeekEvent;
import event.bridge.SegmentEvent;

/**
 * Category 0 casts events to l_2; every other category casts them to PlayEvent.
 */
public final class PlaylistEventFactory extends EventBase {

    /**
     * Zero selects the playlist mapping; any other value, negatives included, selects the default
     * branch.
     */
    public final int category;
    public final PlaylistItemConverter playlistParser;

    public PlaylistEventFactory(PlaylistItemConverter container, int category) {
        this.category = category;
        this.playlistParser = container;
    }

    @Override
    public final EventBase parse(Enum event, JSONObject payload) throws JSONException {
        PlaylistItemConverter parser = this.playlistParser;

        switch (this.category) {
            case 0: {
                com.longtailvideo.jwplayer.core.events.PlaylistEvent e = (com.longtailvideo.jwplayer.core.events.PlaylistEvent) event;

                switch (e) {
                    case PLAYLIST_ITEM: {
                        int index = payload.getInt("index");
                        // index and item are both mandatory, so a missing key throws JSONException
                        // before or instead of the conversion.
                        PlaylistItem item = parser.fromJson(payload.getJSONObject("item"));
                        return new SegmentEvent(this.context, index, item);
                    }
                    case PLAYLIST: {
                        // PLAYLIST requires a playlist array; getJSONArray throws JSONException if
                        // it is absent.
                        ArrayList playlist = parser.fromJsonArray(payload.getJSONArray("playlist"));
                        return new CaptionsEvent(this.context, playlist);
                    }
                    case PLAYLIST_COMPLETE:
                        return new AdCompleteEvent(this.context);
                }
                // break leaves the outer switch, so unlisted playlist constants reach the shared
                // return null at the end.
                break;
            }
            default: {
                PlayEvent e = (PlayEvent) event;

                switch (e) {
                    case OPEN: {
                        // A payload without items is converted from an empty JSONArray instead of
                        // failing. OPEN therefore still yields a PlaylistEvent holding whatever
                        // the converter returns for an empty array.
                        ArrayList items = parser.fromJsonArray(payload.has("items") ? payload.getJSONArray("items") : new JSONArray());
                        String type = payload.optString("method", "");
                        String related = payload.optString("relatedFile", "");
                        return new PlaylistEvent(this.context, items);
                    }
                    case PLAY: {
                        // item is required even though only the context goes into the SeekEvent,
                        // so a PLAY payload without it throws JSONException.
                        parser.fromJson(payload.getJSONObject("item"));
                        boolean auto = payload.optBoolean("auto", true);
                        int index = payload.optInt("position", 0);
                        return new SeekEvent(this.context);
                    }
                    case CLOSE: {
                        String method = payload.optString("method", "");
                        return new CompleteEvent(this.context);
                    }
                }
            }
        }

        // Reached by unlisted constants of either branch. The default branch needs no break
        // because it is the last case.
        return null;
    }
}

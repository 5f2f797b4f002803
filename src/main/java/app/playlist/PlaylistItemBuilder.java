package app.playlist;

import app.ads.model.AdStreamConfig;

import java.util.List;
import java.util.Map;

/**
 * Mutable counterpart of PlaylistItem: PlayerConfig fills it from a bare source URL and its
 * description; the player fragments and the playlist's JSON parser fill the rest of an item.
 */
public final class PlaylistItemBuilder {
    public String sourceUrl;
    public String description;
    public String title;
    public String image;
    public String mediaId;
    public String guid;
    public String feedId;
    public String recommendations;
    public List sources;
    public List tracks;
    public List adSchedule;
    public List externalMetadata;
    public Map httpHeaders;
    /** The item's DAI stream settings. */
    public AdStreamConfig adStreamConfig;
    public double startTime;
    public int duration;

    public final playlist.PlaylistItem build() {
        return new playlist.PlaylistItem(this);
    }
}

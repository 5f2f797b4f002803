package playlist;

import app.playlist.PlaylistItemBuilder;

import java.util.List;

/**
 * One item of the player's playlist.
 */
public class PlaylistItem {
    public List tracks;

    public PlaylistItem(PlaylistItemBuilder builder) {
        this.tracks = builder.tracks;
    }

    public List getTracks() {
        return tracks;
    }
}

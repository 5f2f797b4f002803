package playlist;

import java.util.List;

/**
 * One item of the player's playlist.
 */
public class PlaylistItem {
    public List tracks;

    public List getTracks() {
        return tracks;
    }
}

package playlist;

/**
 * One item of the player's playlist.
 */
public class PlaylistItem {
}

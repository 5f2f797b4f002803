package app.playlist;

/**
 * Mutable counterpart of PlaylistItem: PlayerConfig fills it from a bare source URL and its
 * description.
 */
public final class PlaylistItemBuilder {
    public String sourceUrl;
    public String description;
}

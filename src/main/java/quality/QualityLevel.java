package quality;

/**
 * One quality level (rendition) of the playing stream.
 */
public class QualityLevel {
    private String label;
    // The rendition's size and bitrate, its track index in the player, its position in the playlist
    // of levels, its position in the quality list shown, and its group; -1 when not known.
    public int width = -1;
    public int height = -1;
    public int bitrate = -1;
    public int index = -1;
    public int playlistPosition = -1;
    public int levelIndex = -1;
    public int groupId = -1;

    /** The level's name as the settings list shows it. */
    public String getLabel() {
        return label;
    }
}

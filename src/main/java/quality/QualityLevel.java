package quality;

import androidx.mediarouter.media.j1_2;

/**
 * One quality level (rendition) of the playing stream. Levels sort by bitrate.
 */
public class QualityLevel implements Comparable<QualityLevel> {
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

    public QualityLevel() {
    }

    public QualityLevel(j1_2 builder) {
        this.playlistPosition = builder.a;
        this.index = builder.b;
        this.bitrate = builder.c;
        this.label = builder.d;
        this.height = builder.e;
        this.width = builder.f;
    }

    /** The level's name as the settings list shows it. */
    public String getLabel() {
        return label;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(bitrate, other.bitrate);
    }
}

package audio;

/**
 * Stand-in for the JW Player SDK's audio track description (not served here): its name, language
 * and group, and whether it is the default track and may be chosen on its own.
 */
public class AudioTrackInfo {
    public final String name;
    public final String language;
    public final String groupId;
    public final boolean defaultTrack;
    public final boolean autoSelect;

    public AudioTrackInfo(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }
}

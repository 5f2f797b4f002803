package audio;

/**
 * Stand-in for the JW Player SDK's audio track (not served here), as the player's track list holds
 * it.
 */
public class AudioTrack extends AudioTrackInfo {
    public AudioTrack(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        super(name, language, groupId, defaultTrack, autoSelect);
    }
}

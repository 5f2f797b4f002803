package playlist;

import java.util.List;
import java.util.Map;

import drm.DrmLicense;

/**
 * One item of the player's playlist. adStreamConfig holds the item's IMA DAI stream settings.
 */
public class PlaylistItem {
    public List tracks;
    public String title;
    public String description;
    public String file;
    public String url;
    public String image;
    public String mediaId;
    public String guid;
    public String feedId;
    public String recommendations;
    public double startTime;
    public int duration;
    public List sources;
    public List adSchedule;
    public List externalMetadata;
    public Map httpHeaders;
    public Map sourceOptions;
    public Object adStreamConfig;
    public DrmLicense drmLicense;
    public Object widevineConfig;

    public List getTracks() {
        return tracks;
    }
}

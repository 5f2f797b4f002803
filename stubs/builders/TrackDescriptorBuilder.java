package builders;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.Map;

/**
 * Stand-in for the JW Player SDK's builder of playlist sources (not served here).
 */
public final class TrackDescriptorBuilder {
    public String file;
    public String label;
    public boolean isDefault;
    public MediaType mediaType;
    public Map httpHeaders;
}

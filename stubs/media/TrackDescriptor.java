package media;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.Map;

import builders.TrackDescriptorBuilder;

/**
 * Stand-in for the JW Player SDK's playlist source (not served here): the file, its label, whether
 * it is the default source, its media type and the headers it is fetched with.
 */
public final class TrackDescriptor {
    public final String file;
    public final String label;
    public final boolean isDefault;
    public final MediaType mediaType;
    public final Map httpHeaders;

    public TrackDescriptor(TrackDescriptorBuilder builder) {
        file = builder.file;
        label = builder.label;
        isDefault = builder.isDefault;
        mediaType = builder.mediaType;
        httpHeaders = builder.httpHeaders;
    }
}

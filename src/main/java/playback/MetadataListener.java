package playback;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Receives the timed metadata the player reads from the stream.
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}

package bridge;

import java.util.List;

/**
 * Stand-in for the JW Player SDK's provider callbacks (not served here): the source is prepared,
 * the stream's metadata arrived.
 */
public interface PlayerBridgeListener {
    void onPrepared();

    void onMetadata(List metadata);
}

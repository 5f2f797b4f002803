package playback;

import java.util.List;

/**
 * Receives the text cues the player renders now.
 */
public interface CuesListener {
    void onCues(List cues);
}

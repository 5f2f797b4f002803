package settings;

import com.google.android.exoplayer2.LoadControl;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): how the native player
 * prepares its media.
 */
public interface PreparationConfig {
    LoadControl getLoadControl();

    boolean isChunkLessPreparationEnabled();
}

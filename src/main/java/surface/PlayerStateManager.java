package surface;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * Holds the video frame and the container it sits in (DispatchRunnable, case 28, removes the one
 * from the other).
 */
public class PlayerStateManager {
    public AspectRatioFrameLayout aspectRatioFrame;
    public ViewGroup container;
}

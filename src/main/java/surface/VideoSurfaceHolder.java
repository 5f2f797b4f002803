package surface;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * Holds the frame that sizes the video surface (DispatchRunnable, case 27, sets its resize mode).
 */
public class VideoSurfaceHolder {
    public AspectRatioFrameLayout aspectRatioFrame;
}

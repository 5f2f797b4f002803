/*
 * Declares fullscreen operations: entering and exiting, auto-rotation, hiding the system UI and
 * applying layout parameters.
 */
package app.fullscreen2;

import android.view.ViewGroup;

public interface FullscreenControl {
    void applyLayoutParams(ViewGroup.LayoutParams layoutParams);

    void enterFullscreen();

    void exitFullscreen();

    void setAutoRotate(boolean enabled);

    void setSystemUiHidden(boolean hidden);
}

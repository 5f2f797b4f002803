/*
 * Handles clicks on the overlay controls according to a mode number fixed when the listener is
 * built. Each mode updates views of the owning AdOverlayView and, except mode 3, calls one method
 * on its playback controller. Mode 0 toggles the expand button, mode 1 flips fullscreen, mode 2
 * calls d(), mode 3 shows the container, and any other value shows it and then calls e().
 */
package ads.overlay;

import android.view.View;

import com.sydarix.tvaplus.R;

public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final AdOverlayView owner;

    public ControlClickListener(AdOverlayView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        boolean initialState;
        int modeDuringClick = mode;
        AdOverlayView ad = owner;

        switch (modeDuringClick) {
            case 0:
                initialState = ad.expandButton.isActivated();
                // The state is recorded before the toggle. A button that was active gives true and
                // leads to c(). A button that was inactive gives false, calls b(), hides the
                // expand button and clears the background.
                ad.expanded = initialState;
                ad.expandButton.setActivated(!initialState);
                if (ad.expanded) {
                    ad.playbackController.c();
                } else {
                    ad.playbackController.b();
                    ad.expandButton.setVisibility(View.GONE);
                    ad.container.setBackgroundColor(ad.getResources().getColor(R.color.transparent));
                    return;
                }
                return;
            case 1:
                ad.playbackController.a();
                // a() is called before the flip, and the new fullscreen state is the inverse of
                // the button's current activation.
                ad.setIsFullscreen(!ad.fullscreenButton.isActivated());
                return;
            case 2:
                ad.playbackController.d();
                return;
            // Mode 3 matches the default branch except that it makes no controller call.
            case 3:
                ad.expandButton.setVisibility(View.VISIBLE);
                ad.container.setVisibility(View.VISIBLE);
                ad.container.setBackgroundColor(ad.getResources().getColor(R.color.transparent_design_grey));
                return;
            default:
                ad.expandButton.setVisibility(View.VISIBLE);
                ad.container.setVisibility(View.VISIBLE);
                ad.container.setBackgroundColor(ad.getResources().getColor(R.color.transparent_design_grey));
                ad.playbackController.e();
        }
    }
}

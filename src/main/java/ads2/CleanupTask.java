/*
 * Runs one of two actions on the ImaBridge's ad objects, chosen by mode. Mode 0 skips the current
 * ad when the controller has a live manager, and otherwise does nothing. Any other mode tears
 * down: it destroys the manager, removes the ad web view, releases the loader and drops the
 * controller, then resets and drops the video ad player. Each step skips objects that are absent.
 */
package ads2;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import ads.ima.ImaVideoAdPlayer;

public final class CleanupTask implements Runnable {

    public final ImaBridge playbackController;

    public final int mode;

    public CleanupTask(ImaBridge playbackController, int mode) {
        this.mode = mode;
        this.playbackController = playbackController;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both levels are null-checked, because the bridge may hold no controller and a
                // controller may hold no manager.
                AdController current = this.playbackController.adsManager;
                AdsManager manager = current == null ? null : current.adsManager;
                if (manager != null) {
                    manager.skip();
                    return;
                }
                break;

            default:
                AdController controller = this.playbackController.adsManager;
                if (controller != null) {
                    BaseManager manager2 = controller.adsManager;
                    if (manager2 != null) {
                        manager2.destroy();
                        controller.adsManager = null;
                    }

                    AdContainer web = controller.webViewHolder;
                    if (web != null && web.webView != null) {
                        web.parent.removeView(web.webView);
                    }

                    controller.releaseLoader();
                    // With the bridge's reference cleared after release, a second teardown finds
                    // nothing left to do.
                    this.playbackController.adsManager = null;
                }

                ImaVideoAdPlayer videoAdPlayer = this.playbackController.adsLoader;
                if (videoAdPlayer != null) {
                    videoAdPlayer.resetState();
                    this.playbackController.adsLoader = null;
                }
                return;
        }

    }
}

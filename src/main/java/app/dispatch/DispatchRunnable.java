/*
 * Runnable that calls one of two static methods on the fragment class, passing its owner: mode 0
 * calls onMediaCodecReadyListener, and any other mode calls focusContainer.
 */
package app.dispatch;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final JWVideoPlayerFragment owner;

    public DispatchRunnable(JWVideoPlayerFragment jWVideoPlayerFragment, int i) {
        this.mode = i;
        this.owner = jWVideoPlayerFragment;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                JWVideoPlayerFragment.onMediaCodecReadyListener(this.owner);
                break;
            default:
                JWVideoPlayerFragment.focusContainer(this.owner);
        }
    }
}

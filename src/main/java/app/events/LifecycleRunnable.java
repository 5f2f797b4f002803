/*
 * Runnable that makes one lifecycle call on the owner's web view, chosen by an int code: 0 resumes
 * it, 1 destroys it and any other value pauses it.
 */
package app.events;

public final class LifecycleRunnable implements Runnable {

    public final int action;
    public final AdPlaybackController owner;

    public LifecycleRunnable(AdPlaybackController owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdPlaybackController owner = this.owner;
        switch (i) {
            case 0:
                owner.webView.onResume();
                return;
            case 1:
                owner.webView.destroy();
                return;
            // Every code other than 0 or 1, negatives included, ends here and pauses the web view.
            default:
                owner.webView.onPause();
                return;
        }
    }
}

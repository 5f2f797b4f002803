package app.runnables;

import app.controls.ControlsAutoHider;
import app.player3.VisibilityController;
import player.fullscreen.RecyclerFullscreenDelegate;
import player.ui2.AutoAdvancePresenter;
import player.ui2.NextUpPresenter2;

/**
 * A task posted for later on a component's handler, by kind: 25 runs the auto-hider's hide action,
 * 22 ticks the next-up countdown (a second each, then the next item plays), 23 hides the
 * auto-advance presenter, 27 tells the player's viewability listeners whether its view shows, 20
 * puts a recycler's scroll state back once its player view has left fullscreen.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                NextUpPresenter2 nextUp = (NextUpPresenter2) target;
                if (nextUp.countdownSeconds > 0) {
                    nextUp.updateCountdownText();
                    nextUp.countdownSeconds--;
                    nextUp.autoAdvanceHandler.postDelayed(this, 1000L);
                } else {
                    nextUp.sendFeedAutoAdvance(0);
                    nextUp.playNextItem(0);
                }
                return;
            }
            case 20: {
                RecyclerFullscreenDelegate delegate = (RecyclerFullscreenDelegate) target;
                delegate.recyclerView.getLayoutManager().onRestoreInstanceState(delegate.layoutState);
                return;
            }
            case 23:
                ((AutoAdvancePresenter) target).setActiveState(false);
                return;
            case 25:
                ((ControlsAutoHider) target).runnable.run();
                return;
            case 27: {
                VisibilityController visibility = (VisibilityController) target;
                visibility.controlBarVisible = visibility.jwPlayerView.isShown();
                visibility.notifyVisibility(visibility.controlBarVisible);
                return;
            }
            default:
        }
    }
}

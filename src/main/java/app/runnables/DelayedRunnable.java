package app.runnables;

import app.controls.ControlsAutoHider;

/**
 * A task posted for later on a component's handler: runs the auto-hider's hide action.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ControlsAutoHider) target).runnable.run();
    }
}

package app.runnables;

import app.controls.ControlsAutoHider;

/**
 * A task posted for later on a component's handler: runs the auto-hider's hide action. The player
 * posts it for its other components too (by kind); their actions are in the player classes not in
 * the build yet (the player knot), so for those it does nothing yet.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof ControlsAutoHider) {
            ((ControlsAutoHider) target).runnable.run();
        }
    }
}

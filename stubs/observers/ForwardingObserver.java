package observers;

import androidx.lifecycle.Observer;

import player.ui.VisibilityListener;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): passes whether the player's
 * controls are shown on to what it was made for (a presenter, which is a VisibilityListener).
 */
public final class ForwardingObserver implements Observer {
    public final VisibilityListener target;
    public final int kind;

    public ForwardingObserver(VisibilityListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        target.onVisibilityChanged(Boolean.TRUE.equals(value));
    }
}

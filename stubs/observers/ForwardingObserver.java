package observers;

import androidx.lifecycle.Observer;

import com.jwplayer.b.a.a.a_2;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): passes whether the player's
 * controls are shown on to what it was made for.
 */
public final class ForwardingObserver implements Observer {
    public final a_2.a_3 target;
    public final int kind;

    public ForwardingObserver(a_2.a_3 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        target.onVisibilityChanged(Boolean.TRUE.equals(value));
    }
}

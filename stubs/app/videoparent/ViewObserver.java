package app.videoparent;

import androidx.lifecycle.Observer;

import app.ui.binding.NextUpCardView;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from observers the JW Player
 * SDK's playlist binds to a view, by kind: 3 shows a next-up card's message.
 */
public final class ViewObserver implements Observer {
    public final Object view;
    public final int kind;

    public ViewObserver(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 3) {
            ((NextUpCardView) view).setNextUpText((String) value);
        }
    }
}

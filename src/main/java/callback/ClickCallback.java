package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to its binding with the source id it was built with.
 */
public final class ClickCallback implements View.OnClickListener {
    private final CallbackListener listener;
    private final int sourceId;

    public ClickCallback(CallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.sim_onClick(sourceId);
    }
}

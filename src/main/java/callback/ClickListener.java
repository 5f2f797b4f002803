package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to its binding with the source id it was built with.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler listener;
    private final int sourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId);
    }
}

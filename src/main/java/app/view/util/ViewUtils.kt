package app.view.util

import android.view.View

/**
 * Removes any pending callbacks and messages from the view's handler,
 * then posts [actionToPerform] on it to run after [delay] milliseconds.
 */
fun View.postDelayedAction(actionToPerform: () -> Unit, delay: Long) {
    // A null token clears every callback and message queued on this handler, not only earlier ones
    // from this function.
    this.handler.removeCallbacksAndMessages(null)
    this.handler.postDelayed({ actionToPerform() }, delay)
}

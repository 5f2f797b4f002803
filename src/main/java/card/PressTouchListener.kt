/*
 * Turns raw touch events into a pressed flag and a click: down sets the shared flag, up clears it
 * and then runs onClick, and cancel clears it without a click.
 */
package card

import android.view.MotionEvent
import androidx.compose.runtime.MutableState as t1_2

internal class PressTouchListener(
    private val onClick: () -> Unit,
    private val pressedState: t1_2<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setPressed(pressedState, true)
            MotionEvent.ACTION_UP -> {
                setPressed(pressedState, false)
                onClick.invoke()
            }
            MotionEvent.ACTION_CANCEL -> setPressed(pressedState, false)
        }
        // Every event, moves included, is reported as handled.
        return true
    }
}

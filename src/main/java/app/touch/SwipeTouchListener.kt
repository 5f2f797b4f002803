/*
 * A RecyclerView view holder that also acts as touch and gesture listener: onTouch feeds every
 * event to an optional GestureDetector, and a long press starts an ItemTouchHelper drag of this
 * holder. The other gesture callbacks report nothing consumed. Until setGestureDetector supplies a
 * detector, touches are still consumed but no gesture is detected.
 */
package app.touch

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeTouchListener(
    itemView: View,
    private val touchHelperAdapter: ItemTouchHelper?,
) :
    RecyclerView.ViewHolder(itemView),
    View.OnTouchListener,
    GestureDetector.OnGestureListener {

    private var gestureDetector: GestureDetector? = null

    fun setGestureDetector(gestureDetector: GestureDetector?) {
        this.gestureDetector = gestureDetector
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        gestureDetector?.onTouchEvent(event)
        // Returning true claims the whole touch stream, so later move and up events keep reaching
        // the detector.
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        // Nothing happens when no ItemTouchHelper was given.
        touchHelperAdapter?.startDrag(this)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

}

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

    /**
     * Always returns true, so this view keeps receiving the rest of each gesture even when no
     * detector is set.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        gestureDetector?.onTouchEvent(event)
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Does nothing without a helper.
     */
    override fun onLongPress(e: MotionEvent) {
        touchHelperAdapter?.let { helper ->
            if (!helper.m.n(helper.r, this)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled")
            } else if (itemView.parent !== helper.r) {
                Log.e(
                    "ItemTouchHelper",
                    "Start drag has been called with a view holder which is not a child of " +
                            "the RecyclerView which is controlled by this ItemTouchHelper."
                )
            } else {
                val t = helper.t
                // Any previous tracker is recycled before it is replaced, so only one is held at a
                // time.
                t?.recycle()
                helper.t = VelocityTracker.obtain()
                helper.i = 0f
                helper.h = 0f
                // Called last, after the tracker and the i and h fields are reset.
                helper.u(this, ItemTouchHelper.ACTION_STATE_DRAG)
            }
        }
    }

    override fun onScroll(
        e1: MotionEvent,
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

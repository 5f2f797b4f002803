/*
 * Extension helpers for views: enlarging a view's touch area through a TouchDelegate on its
 * parent, fade and slide animations that set visibility when they finish, dp-to-pixel conversion,
 * and setters for margins, padding, size and visibility. All margin setters go through one private
 * routine that skips null sides, converts dp when asked and then requests a new layout.
 */
package app.util3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.sydarix.tvaplus.R

fun View.increaseViewHitArea(hitPadding: Int? = null) {
    val padding = hitPadding ?: context.resources.getDimension(R.dimen.spacing).toInt()
    // Requires a parent that is a View; a detached view or a non-View parent makes the cast throw.
    val parentView = parent as View
    // Posting waits for the parent's next layout pass, so getHitRect reads laid-out bounds.
    parentView.post {
        applyTouchDelegate(this, padding, parentView)
    }
}

private fun applyTouchDelegate(view: View, padding: Int, parent: View) {
    val rect = Rect()
    view.getHitRect(rect)
    // With padding 16, a hit rect of left 100, top 100, right 200, bottom 150 becomes 84, 84, 216,
    // 166.
    rect.top -= padding
    rect.left -= padding
    rect.bottom += padding
    rect.right += padding
    // A parent holds only one TouchDelegate, so enlarging a second child of the same parent
    // replaces the first child's delegate.
    parent.touchDelegate = TouchDelegate(rect, view)
}

fun View.setPaddingAll(padding: Int) {
    this.setPadding(padding, padding, padding, padding)
}

/**
 * Moves the view up by its own height while fading it out.
 */
fun View.slideOut(onAnimationEnd: (() -> Unit)? = null) =
    fadeOutTranslate(-height.toFloat(), onAnimationEnd)

fun View.fadeOutTranslate(translationY: Float, onAnimationEnd: (() -> Unit)?) {
    animate()
        .translationY(translationY)
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once the animation ends the view is GONE, so it no longer takes layout space.
                visibility = View.GONE
                onAnimationEnd?.invoke()
            }
        })
}

fun View.fadeIn(onAnimationEnd: (() -> Unit)? = null) {
    // Starts fully transparent and returns to translationY 0, which reverses slideOut.
    alpha = 0f
    animate()
        .translationY(0f)
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.VISIBLE
                onAnimationEnd?.invoke()
            }
        })
}

fun Int.dpToPx(context: Context): Int {
    // The result is truncated toward zero: 5dp at density 2.625 is 13.125, giving 13px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

private fun View.setMarginsPx(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null,
    convertToPx: Boolean = false
) {
    // Views whose layout params carry no margins are left unchanged.
    val layoutParams = layoutParams as? MarginLayoutParams ?: return
    // A null argument keeps that side's current margin.
    leftMargin?.let { layoutParams.leftMargin = if (convertToPx) it.dpToPx(context) else it }
    topMargin?.let { layoutParams.topMargin = if (convertToPx) it.dpToPx(context) else it }
    rightMargin?.let { layoutParams.rightMargin = if (convertToPx) it.dpToPx(context) else it }
    bottomMargin?.let { layoutParams.bottomMargin = if (convertToPx) it.dpToPx(context) else it }
    requestLayout()
}

// Top and bottom margins are left untouched.
fun View.setVerticalMargins(margin: Int) = applyMarginsDp(
    leftMarginDp = margin,
    topMarginDp = null,
    rightMarginDp = margin,
    bottomMarginDp = null
)

fun View.resetMargins() {
    // Zero dp converts to zero pixels, so all four margins become 0.
    applyMarginsDp(0, 0, 0, 0)
}

fun View.applyMarginsDp(leftMarginDp: Int?, topMarginDp: Int?, rightMarginDp: Int?, bottomMarginDp: Int?) {
    // Passes true so that every non-null value is converted from dp to pixels.
    setMarginsPx(leftMarginDp, topMarginDp, rightMarginDp, bottomMarginDp, true)
}

fun View.applyMarginsPx(
    leftMarginPx: Int? = null,
    topMarginPx: Int? = null,
    rightMarginPx: Int? = null,
    bottomMarginPx: Int? = null
) {
    setMarginsPx(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx)
}

fun View.setHeightDp(dp: Int) {
    val pixels = dp.dpToPx(context)
    // Unlike the margin helpers, no requestLayout follows, so the new height shows on the next
    // layout pass.
    this.layoutParams.height = pixels
}

fun View.setWidthDp(dp: Int) {
    val pixels = dp.dpToPx(context)
    this.layoutParams.width = pixels
}

fun View.setMatchParentWidth() {
    layoutParams.width = MarginLayoutParams.MATCH_PARENT
}

fun View.setWrapContentWidth() {
    layoutParams.width = MarginLayoutParams.WRAP_CONTENT
}

fun View.setWrapContentHeight() {
    layoutParams.height = MarginLayoutParams.WRAP_CONTENT
}

fun View.setVerticalPadding(paddingVertical: Int) {
    this.setPadding(
        this.paddingLeft,
        paddingVertical,
        this.paddingRight,
        paddingVertical
    )
}

fun View.setVisible(isVisible: Boolean) {
    // A hidden view is set to GONE and so frees its layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/*
 * Turns direct MenuItemView children into a menu that expands while one of them has focus and
 * collapses otherwise, using the activated state. A click marks one child as the only selected
 * item, and selection and each activation change go to one optional EventListener2.
 */
package com.sydarix.pfu.tvessentials.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.sydarix.pfu.tvessentials.widget.FocusableConstraintLayout
import ui.listeners.FocusAndClickListener
import app.view.util.postDelayedAction

abstract class MainMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FocusableConstraintLayout(context, attrs, defStyleAttr), FocusAndClickListener {

    enum class AnimationState {
        EXPAND, COLLAPSE
    }

    interface EventListener2 {
        fun onItemSelected(itemId: Int)
        fun onAnimationStateChanged(state: AnimationState)
    }

    /**
     * 0 means no selection, so getViewToFocus falls back to super.
     */
    var selectedChildId = 0
    private var eventListener: EventListener2? = null

    private fun clearSelection() =
        children.filter { it.isSelected }.forEach { it.isSelected = false }

    /**
     * For example, a selected child that is GONE or not focusable gives super.getViewToFocus()
     * instead.
     */
    override fun getViewToFocus(): View {
        return selectedChildId.takeIf { it != 0 }?.let { childId ->
            findViewById<View?>(childId)?.takeIf { it.isFocusable && it.visibility == View.VISIBLE }
        } ?: super.getViewToFocus()
    }

    override fun onClick(childView: View) {
        clearSelection()
        selectedChildId = childView.id
        childView.isSelected = true
        // Reported before the collapse below, so the listener sees the selection first, then
        // COLLAPSE.
        eventListener?.onItemSelected(selectedChildId)
        //Change menu size by removing focus
        isActivated = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct MenuItemView children get these listeners.
        children.filterIsInstance<MenuItemView>().forEach {
            it.setOnFocusChangeListener(this)
            it.setOnClickListener(this)
        }
    }

    override fun onFocusChange(childView: View, hasFocus: Boolean) {
        try {
            //Apply the activation state after a short delay
            postDelayedAction({ isActivated = hasFocus }, 50)
        } catch (e: Exception) {
            // Falls back to applying the state at once.
            isActivated = hasFocus
        }
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Fires on every call, even if the state is unchanged.
        with(eventListener) {
            if (this != null) {
                onAnimationStateChanged(
                    if (activated) AnimationState.EXPAND else AnimationState.COLLAPSE
                )
            }
            if (isActivated != activated)
                children.forEach {
                    it.isActivated = activated
                }
        }
    }

    /**
     * Does not notify the listener or collapse the menu; itemId must name an existing view or the
     * !! throws.
     */
    fun setSelectedItem(itemId: Int) {
        selectedChildId = itemId
        clearSelection()
        findViewById<View>(itemId)!!.isSelected = true
    }

    fun setEventListener(eventListener: EventListener2) {
        this.eventListener = eventListener
    }
}

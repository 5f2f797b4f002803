/*
 * Shows a TextState as a button's start icon and its text. bind stores the state and passes its
 * drawable and string resource ids on. A null state or an id of 0 clears the icon and leaves the
 * text unchanged. A drawable that is an AnimatedVectorDrawable has its animation started when it
 * is set. Outside edit mode, the constructor binds the still-null initial state, which removes any
 * start icon.
 */
package com.sydarix.pfu.tvessentials.widget.button

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import ui.binding2.StateBindingView
import ui.binding2.TextState

class ActionProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), StateBindingView {

    private var action: TextState? = null

    private fun startIconAnimation(drawable: Drawable?) {
        (drawable as? AnimatedVectorDrawable)
            ?.also { it.start() }
            ?: return
    }

    private fun setIconResource(@DrawableRes iconRes: Int) {
        // A 0 id skips the drawable lookup and clears all four compound drawables instead.
        iconRes.takeUnless { it == 0 }
            ?.also { res -> ContextCompat
                .getDrawable(context, res)
                .also {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                    // The button is selected only while the animation is started, and it ends
                    // unselected.
                    isSelected = true
                    startIconAnimation(it)
                    isSelected = false
                }
            }
            ?: setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }

    private fun setTextResource(@StringRes textRes: Int) {
        // setText here receives the string resource id, and a 0 id keeps the current text rather
        // than clearing it.
        textRes.takeUnless { it == 0 }?.also(::setText)
    }

    override fun bind(state: TextState?) {
        action = state
        setIconResource(state?.drawableRes ?: 0)
        setTextResource(state?.textRes ?: 0)
    }

    init {
        // action is still null here, so this call clears the start icon and leaves the text as
        // set.
        if (!isInEditMode) bind(action)
    }
}

package com.sydarix.pfu.tvessentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatEditText

class SearchQueryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // The view takes no focus itself, but isFocused below still reports true, so it draws in
        // its focused style.
        isFocusable = false
        setFocusableInTouchMode(false)
        gravity = Gravity.CENTER_VERTICAL
        isCursorVisible = true
    }

    // Always reported as activated and focused so the query is drawn in its focused style.
    override fun isActivated(): Boolean = true

    override fun isFocused(): Boolean = true
}

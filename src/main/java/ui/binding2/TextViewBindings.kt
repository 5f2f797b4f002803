/*
 * Handles the "state" binding attribute; the cast throws if the TextView lacks StateBindingView.
 */
package ui.binding2

import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindings {

    @BindingAdapter("state")
    @JvmStatic
    fun bindState(textView: TextView, state: TextState?) {
        (textView as StateBindingView).bind(state)
    }
}

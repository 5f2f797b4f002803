/*
 * Data-binding adapter for the "visible" attribute.
 */
package ui.binding

import android.view.View
import androidx.databinding.BindingAdapter

// ── Visibility ────────────────────────────────────────────────────────────────

object VisibilityBindings {
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, isVisible: Boolean?) {
        // Only true shows the view; false or null sets GONE, which also removes the view from
        // layout.
        view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}

package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * The settings every content list starts from: rows are swapped in place, without the change
 * animations that would replay on each paging update.
 */
fun RecyclerView.setupDefaults() {
    itemAnimator = null
}

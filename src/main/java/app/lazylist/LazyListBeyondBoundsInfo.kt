package app.lazylist

import g2.LazyLayoutBeyondBoundsState

/**
 * Describes which items of a [LazyListState] are laid out beyond the visible bounds.
 * Start and end indices are both inclusive.
 */
internal class LazyListBeyondBoundsInfo(
    private val state: LazyListState,
    private val beyondBoundsItemCount: Int
) : LazyLayoutBeyondBoundsState {
    /**
     * Returns the total count of items.
     */
    override val itemCount: Int get() = state.layoutInfo.totalItemsCount

    /**
     * Runs a remeasure pass, if the state has a remeasurement.
     */
    override fun remeasure() {
        // Does nothing while the state has no remeasurement attached.
        state.remeasurement?.forceRemeasure()
    }

    /**
     * Returns `true` if there are visible items.
     */
    override fun hasVisibleItems(): Boolean = state.layoutInfo.visibleItemsInfo.isNotEmpty()

    /**
     * Returns the first index to be laid out: [beyondBoundsItemCount] items before the first
     * visible item, but not below 0.
     */
    override fun startIndex(): Int = maxOf(0, state.firstVisibleItemIndex - beyondBoundsItemCount)

    /**
     * Returns the last index to be laid out: [beyondBoundsItemCount] items after the last
     * visible item, but not beyond the last item of the list.
     */
    override fun endIndex(): Int {
        // Call only after hasVisibleItems returns true: last() throws NoSuchElementException on an
        // empty list. With 20 items, last visible index 17 and a count of 5, this gives min(19,
        // 22) = 19.
        return minOf(
            itemCount - 1,
            state.layoutInfo.visibleItemsInfo.last().index + beyondBoundsItemCount
        )
    }
}

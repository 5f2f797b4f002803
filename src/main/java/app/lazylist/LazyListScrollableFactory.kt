package app.lazylist

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.semantics.CollectionInfo
import g2.LazyLayoutSemanticState

/**
 * Creates the scroll semantics of a [LazyListState].
 */
fun lazyListScrollableState(
    state: LazyListState,
    isVertical: Boolean
): LazyLayoutSemanticState {
    // Every member reads or drives the given state directly, with nothing cached; index 3 at
    // offset 250 gives currentPosition 3.0025.
    return object : LazyLayoutSemanticState {
        override val isScrollInProgress: Boolean
            get() = state.isScrollInProgress

        /**
         * -1 is an unknown count: a vertical list gives unknown rows in one column, a horizontal
         * one a row of unknown columns.
         */
        override fun collectionInfo(): CollectionInfo =
            if (isVertical) CollectionInfo(-1, 1) else CollectionInfo(1, -1)

        override suspend fun animateScrollBy(delta: Float) {
            state.animateScrollBy(delta)
        }

        override suspend fun scrollToItem(index: Int) {
            state.scrollToItem(index)
        }

        // Item index plus the scroll offset scaled down into the fractional part
        override val currentPosition: Float
            get() = state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset / 100000f
    }
}

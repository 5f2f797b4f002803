/*
 * Keeps the first visible item index and its scroll offset as Compose int state, both starting at
 * Int.MAX_VALUE until scrollTo overwrites them.
 */
package app.lazylist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal class LazyListScrollPosition : LazyListScope {
    private var firstVisibleIndex: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)
    private var firstVisibleOffset: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)

    fun scrollTo(
        index: Int,
        offset: Int
    ) {
        firstVisibleIndex.intValue = index
        firstVisibleOffset.intValue = offset
    }
}

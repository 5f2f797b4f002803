/*
 * Supplies a LazyListLayoutInfo with no visible items, zero item count, a zero-sized viewport and
 * vertical orientation.
 */
package app.lazylist

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.unit.IntSize

private object EmptyLazyListLayoutInfo : LazyListLayoutInfo {
    override val visibleItemsInfo: List<LazyListItemInfo> = emptyList()
    /**
     * Both viewport offsets are 0, matching the IntSize.Zero viewport.
     */
    override val viewportStartOffset: Int = 0
    override val viewportEndOffset: Int = 0
    override val viewportSize: IntSize = IntSize.Zero
    override val totalItemsCount: Int = 0
    override val orientation: Orientation = Orientation.Vertical
}

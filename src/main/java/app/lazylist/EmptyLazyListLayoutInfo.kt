package app.lazylist

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize

/**
 * Layout info with no items, a zero viewport and vertical orientation.
 */
private object EmptyLazyListLayoutInfo : LazyListLayoutInfo {
    override val visibleItemsInfo: List<LazyListItemInfo> = emptyList()
    private val viewportSize: IntSize = IntSize.Zero
    override val totalItemsCount: Int = 0
    private val orientation: Orientation = Orientation.Vertical
}

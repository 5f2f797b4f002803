package app.lazylist

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrolling list that only composes and lays out the currently visible items.
 *
 * @param modifier The modifier to apply to this layout.
 * @param state The state object to be used to control or observe the list's state.
 * @param contentPadding A padding around the whole content.
 * @param reverseLayout reverse the direction of scrolling and layout.
 * @param verticalAlignment The vertical alignment applied to the items.
 * @param horizontalArrangement The horizontal arrangement of the items.
 * @param flingBehavior logic describing fling behavior.
 * @param userScrollEnabled whether the scrolling via the user gestures is allowed.
 * @param content The [LazyListContentScope] which describes the content.
 */
@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal =
        if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListContentScope.() -> Unit
) {
    // isVertical is fixed to false, and every other argument passes through unchanged. The default
    // horizontalArrangement follows reverseLayout, Start normally and End when reversed, so items
    // pack against the side the row begins from. The default state comes from
    // rememberLazyListState, so the scroll position outlives recomposition and saved-state
    // restore.
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        isVertical = false,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

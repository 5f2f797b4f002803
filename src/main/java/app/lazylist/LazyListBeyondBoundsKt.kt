package app.lazylist

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import g2.LazyLayoutBeyondBoundsModifierLocal

/**
 * Provides a modifier to [LazyListState] for supporting 'beyond bounds' items. This modifier layouts
 * additional items beyond the visible bounds if requested.
 *
 * @param state The state for the list.
 * @param beyondBoundsItemCount The number of additional items to be layed out before and after the
 * visible items.
 * @param reverseLayout Whether the direction of the layout is reversed.
 * @param orientation The orientation of the list.
 */
@Composable
internal fun Modifier.lazyListBeyondBoundsModifier(
    state: LazyListState,
    beyondBoundsItemCount: Int,
    reverseLayout: Boolean,
    orientation: Orientation
): Modifier {
    // Read here so a change in layout direction rebuilds the modifier below.
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt only when state or beyondBoundsItemCount changes, so other recompositions reuse the
    // same info object.
    val beyondBoundsInfo = remember(state, beyondBoundsItemCount) {
        LazyListBeyondBoundsInfo(state, beyondBoundsItemCount)
    }
    val stateBeyondBoundsInfo = state.beyondBoundsInfo
    // Keyed on every value it captures; leaving one out would keep a stale value inside the
    // modifier.
    val beyondBoundsModifier =
        remember(beyondBoundsInfo, stateBeyondBoundsInfo, reverseLayout, layoutDirection, orientation) {
            LazyLayoutBeyondBoundsModifierLocal(
                beyondBoundsInfo,
                stateBeyondBoundsInfo,
                reverseLayout,
                layoutDirection,
                orientation
            )
        }
    return this.then(beyondBoundsModifier)
}

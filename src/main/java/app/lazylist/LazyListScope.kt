package app.lazylist

import androidx.compose.runtime.Stable

/**
 * Receiver scope for the items of a lazy list.
 */
@LazyListScopeMarker
@Stable
interface LazyListScope {
}

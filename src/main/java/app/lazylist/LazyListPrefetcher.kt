/*
 * Implements LazyLayoutPrefetcher for a LazyListState, holding a fixed prefetch count of 100.
 */
package app.lazylist

import g2.LazyLayoutPrefetcher

class LazyListPrefetcher(private val state: LazyListState) : LazyLayoutPrefetcher {
    private val prefetchCount: Int = 100
}

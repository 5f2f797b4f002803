package app.lazylist

/**
 * Marks the receiver scopes of the lazy list DSL.
 */
@DslMarker
annotation class LazyListScopeMarker

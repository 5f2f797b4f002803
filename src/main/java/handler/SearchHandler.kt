package handler

import app.search3.SearchResultMarker

/**
 * Base of the search handlers: marks the result type [T] that a search hands on.
 */
open class SearchHandler<T> : SearchResultMarker<T>

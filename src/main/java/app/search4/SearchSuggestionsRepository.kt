package app.search4

import app.AppHelper
import search3.ContentSearch
import search.SearchRepository

/**
 * Declares no members, so every SearchRepository member must already have a default.
 */
class SearchSuggestionsRepository(
	private val qubSearchProvider : ContentSearch,
	private val appHelper: AppHelper
) : SearchRepository {
}

package app.search4

import helper.AppHelper
import search3.ContentSearch
import app.search3.SearchSource

/**
 * Declares no members, so every SearchSource member must already have a default.
 */
class SearchSuggestionsRepository(
	private val qubSearchProvider : ContentSearch,
	private val appHelper: AppHelper
) : SearchSource {
}

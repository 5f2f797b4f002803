/*
 * Merges several search results into one by concatenating their result lists in order, treating a
 * null list as empty.
 */
package search

import com.sydarix.pfu.search.model.Content
import com.sydarix.qub.api.search.model.QubSearchResult

internal fun List<QubSearchResult>.mergeResults(): QubSearchResult {
    val extractedResults = this
        .map { request ->
            request.results ?: emptyList()
        }.fold(mutableListOf<Content>()) { collected, item ->
            collected.addAll(item)
            collected
        }

    return QubSearchResult(
        results = extractedResults,
    )
}

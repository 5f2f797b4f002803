/*
 * Checks that clearResults empties the results of SearchResults built with one Story and one Video
 * entry.
 */
package com.sydarix.pfu.search.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchResultsTest {
    @Test
    fun clearingTheResultsOfBuiltResultsEmptiesThem() {
        val built = SearchResults.builder().results(Story()).results(Video()).build()
        assertEquals(emptyList<Any>(), built.clearResults().results)
    }
}

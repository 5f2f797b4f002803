/*
 * Searches content by turning each typology and sub-typology pair into its own query, sending all
 * queries as one batch, merging the batch response and mapping the merged results to ContentDto;
 * failures come back as CommonResult.error.
 */
package qub.search

import app.search.api.SearchApi
import app.video2.toContentDto
import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import search.mergeResults
import search3.ContentSearch
import search3.TypologySubTypology
import androidx.annotation.Keep as m0_2

@m0_2
class QubSearchProvider(
    private val qubSearchService: SearchApi
) : ContentSearch {

    /**
     * A null or unsuccessful response becomes an error with the response message; results that
     * convert to null are dropped, and a missing body gives an empty success list.
     */
    private suspend fun getSearchResponse(queries: List<QubSearchQuery>): CommonResult<List<ContentDto>> {
        val response = qubSearchService.searchContentsBatch(queries)
        return if (response != null && response.isSuccessful) {
            val mergedResults: QubSearchResult? = response.body()?.mergeResults()
            CommonResult.success(mergedResults?.results?.mapNotNull {
                it.toContentDto()
            } ?: emptyList())
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun search(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>> {
        // Two pairs give two queries that share the text, limit and owner; a null owner or
        // sub-typology is sent as null, not as a list.
        val queries = typologiesSubTypologies.map {
            QubSearchQuery(
                owner = owner?.let { listOf(it) },
                query = query,
                typology = listOf(it.typology),
                subTypology = it.subTypology?.let { listOf(it) },
                limit = limit
            )
        }
        // Exceptions from the batch call or the mapping are returned as an error rather than
        // thrown.
        return try {
            getSearchResponse(queries)
        } catch (t: Exception) {
            CommonResult.error(t)
        }
    }
}

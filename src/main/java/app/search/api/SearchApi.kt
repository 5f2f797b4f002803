/*
 * Declares Retrofit search calls: a GET for one query and a POST that sends a list of queries in
 * one batch.
 */
package app.search.api

import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    /**
     * Each list element becomes its own typology or subTypology parameter, and a null
     * subTypologies list is left out of the URL.
     */
    @GET("v3/contents")
    suspend fun searchContents(
        @Query("query") query: String,
        @Query("typology") typologies: List<String>,
        @Query("subTypology") subTypologies: List<String>?,
        @Query("limit") limit: Int,
    ): Response<QubSearchResult>

    @POST("v3/contents/batch")
    suspend fun searchContentsBatch(
        @Body queries: List<QubSearchQuery>
    ): Response<List<QubSearchResult>>
}

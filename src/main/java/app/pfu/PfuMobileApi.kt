/*
 * Declares the suspending Retrofit calls to the PFU Mobile v2 service: entity lookup, home page
 * and feed, search suggestions, library paging, playlists, presentation and recommendations. Every
 * method returns the raw Retrofit Response, so callers must check the HTTP status and read the
 * body themselves. Retrofit leaves a null value for a nullable @Query parameter out of the URL, so
 * an entity lookup sends only the identifiers that are non-null.
 */
package app.pfu

import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.database.ContentToSynchroniseBody
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Interface définissant l'API d'appel aux méthodes du service PFU Mobile Api v2.
 *
 */
interface PfuMobileApi {

    /**
     * Fetches entities by whichever of id, Qobuz id with typology, or slug are non-null; count and
     * offset page the result, and the authenticated flag goes into a header as the text true or
     * false.
     */
    @GET("v1/entities")
    suspend fun getEntities(
        @Query("id") id: String?,
        @Query("qobuzId") idQobuz: String?,
        @Query("qobuzTypology") qobuzTypology: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>

    /**
     * Translation en temps réel de la méthode /entities du service PFU Mobile
     */
    @GET("v1/entities")
    suspend fun getEntitiesForRegion(
        @Query("id") id: String?,
        @Query("qobuzId") idQobuz: String?,
        @Query("qobuzTypology") qobuzTypology: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-region") regionCode: Int,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>

    /**
     * Translation en temps réel de la méthode /home du service PFU Mobile
     */
    @GET("v1/home")
    suspend fun getHomePage(
        @Query("familyType") familyType: String,
        @Query("deviceType") deviceType: String,
        @Query("pageType") pageType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<PageEntity>

    /**
     * Translation en temps réel de la méthode /home du service PFU Mobile
     */
    @GET("v1/home")
    suspend fun getFeed(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<FeedEntity>

    /**
     * Returns the suggestions as a PageEntity, the same type the home page uses, for the given
     * family type.
     */
    @GET("v1/searchSuggestions")
    suspend fun getSearchSuggestions(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<PageEntity>

    /**
     * Pages the library with a required count and offset; Retrofit repeats the mediaTypes key once
     * for each list element, and a null target is left out of the query.
     */
    @GET("v1/library")
    suspend fun getLibrary(
        @Query("target") target: String?,
        @Query("mediaTypes") mediaTypes: List<String>,
        @Query("count") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<ReferenceEntity>>

    /**
     * Appel GET sur une URL complète.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): Response<Void>

    /**
     * The playlist id is URL-encoded into the path segment.
     */
    @GET("v1/entities/qobuz-playlists/{qobuzPlaylistId}")
    suspend fun getQobuzPlaylist(@Path("qobuzPlaylistId") id: String?): Response<ReferenceEntity>

    /**
     * Translation en temps réel de la méthode /presentation du service PFU Mobile
     */
    @POST("v1/entities/presentation")
    suspend fun presentContent(
        @Body contentList: List<ContentToSynchroniseBody>
    ): Response<List<ReferenceEntity>>

    /**
     * Fetches recommendations for one content id; a null limit is left out of the query.
     */
    @GET("v1/recommendations")
    suspend fun getRecommendations(
        @Query("contentId") contentId: Int,
        @Query("limit") limit: Int?
    ): Response<List<ReferenceEntity>>

    /**
     * The enum type fills the path and owner fills the query, each turned into text by Retrofit's
     * string conversion; a null owner is left out.
     */
    @GET("v1/recommendations/{recommendationType}")
    suspend fun getRecommendationsByType(
        @Path("recommendationType") type: RecommendationTypeEnum,
        @Query("limit") limit: Int?,
        @Query("owner") owner: ContentOwnerEnum?
    ): Response<List<ReferenceEntity>>
}

/*
 * Retrofit endpoint that returns a ReferenceEntity from v1/entities, looked up by an optional
 * slug, id or schema.
 */
package app.remote

import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface EntityApi {
    /**
     * Retrofit leaves out query parameters whose value is null, but it always sends the
     * authentication header.
     */
    @GET("v1/entities")
    suspend fun getEntities(
        @Query("slug") slug: String? = null,
        @Query("id") id: String? = null,
        @Query("schema") schema: String? = null,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean = false,
    ): Response<ReferenceEntity>
}

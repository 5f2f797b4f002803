/*
 * Retrofit endpoint that resolves a URL via GET v1/slugs, returning the raw HTTP response.
 */
package app.slug

import com.sydarix.qub.api.slug.model.SlugAppSchemeSupported
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SlugApi {
    @GET("v1/slugs")
    suspend fun resolveSlug(@Query("url") url: String) :Response<SlugAppSchemeSupported>
}

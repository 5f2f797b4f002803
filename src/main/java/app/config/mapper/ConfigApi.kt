/*
 * Declares the suspend Retrofit call that downloads the online configuration for one app name,
 * platform and version, sending the known config version and increment as query values.
 */
package app.config.mapper

import com.sydarix.qub.toolbox.config.OnlineConfiguration
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * ConfigService treats a 204 or an empty body from this call as no download and falls back to its
 * cache.
 */
internal interface ConfigApi {

    ////////////////////////////////////////////////////////////
    /// CONFIGURATION
    ////////////////////////////////////////////////////////////

    @GET("configurations/{appName}/{platformName}/{appVersion}")
    suspend fun fetchConfiguration(
        @Path("appName") appName: String,
        @Path("platformName") platformName: String,
        @Path("appVersion") appVersion: String,
        @Query("appConfigVersion") appConfigVersion: String,
        @Query("increment") increment: Int
    ): Response<OnlineConfiguration>
}

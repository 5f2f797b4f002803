/*
 * Both calls target v1/users/{userId}/region, GET to read and PUT to write, with the user id put
 * into the path.
 */
package app.api.user

import com.sydarix.qub.api.user.model.RegionCode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Service interface for fetching and updating user region settings
 */
interface RegionApi {

    /**
     * A raw Response return means a non-2xx status does not throw; the body is null then.
     */
    @GET("v1/users/{userId}/region")
    suspend fun getRegion(@Path("userId") userId: String): Response<RegionCode>

    @PUT("v1/users/{userId}/region")
    suspend fun updateRegion(@Path("userId") userId: String, @Body regionCode: RegionCode): Response<RegionCode>

}

/*
 * Retrofit interface that PUTs a mobile network update for one user.
 */
package app.api.user

import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.api.user.model.MobileNetworkUpdateResultDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobileNetworkApi {

    /**
     * Returns the raw Response, so callers check the status; the body may be null.
     */
    @PUT("v1/users/{userId}/mobile-network")
    suspend fun updateMobileNetwork(@Path("userId") userId: String, @Body requestBody: MobileNetworkUpdateRequestDto): Response<MobileNetworkUpdateResultDto>

}

/*
 * Declares two suspending Retrofit POST calls, for device authentication data and for tokens, each
 * sending a caller-built RequestBody and returning the unwrapped Response.
 */
package app.auth2

import com.sydarix.qub.connect.service.ott.model.AuthData
import com.sydarix.qub.connect.service.ott.model.RawToken
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API d'authentification.
 */
interface AuthApi {

    @POST("api/device")
    suspend fun requestDeviceAuth(@Body body: RequestBody): Response<AuthData>

    @POST("api/token")
    suspend fun requestToken(@Body body: RequestBody): Response<RawToken>
}

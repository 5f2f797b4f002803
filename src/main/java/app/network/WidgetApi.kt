/*
 * Retrofit endpoint that fetches a list from v1/widget and returns it wrapped in a raw Response,
 * so callers can check the status.
 */
package app.network

import model.Transaction as WidgetDto
import retrofit2.Response
import retrofit2.http.GET

interface WidgetApi {
    @GET("v1/widget")
    suspend fun fetchWidgets(): Response<List<WidgetDto>>

}

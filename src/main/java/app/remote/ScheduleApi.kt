/*
 * Retrofit endpoint that fetches the channel schedule for a date range passed as the startDate and
 * endDate strings.
 */
package app.remote

import com.sydarix.qub.cds.android.service.model.schedule.GetChannelScheduleResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ScheduleApi {
    @GET("v1/tvatvschedule")
    suspend fun getChannelSchedule(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<GetChannelScheduleResponse>
}

package progressapi

import app.config2.AppConfigSource
import app.network2.retrofitProvider
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the progress service: the signed-in user's progressions and the current entity of a parent. */
interface ProgressServiceApi {
    @POST("v1/progressions")
    suspend fun saveProgression(@Body progression: ProgressionBody): Response<Unit>

    @GET("v1/progressions")
    suspend fun getProgressions(@Query("contentIds") contentIds: List<String>): Response<List<ProgressionBody>>

    @GET("v1/progressions/{contentId}")
    suspend fun getProgression(@Path("contentId") contentId: String): Response<ProgressionBody>

    @GET("v1/currentEntity/{parentId}")
    suspend fun getCurrentEntity(@Path("parentId") parentId: String): Response<CurrentEntityBody>

    companion object : KoinComponent {
        /** A client of the progress service URL with the given call timeout and interceptors. */
        fun build(timeoutInSeconds: Long, apiKeyInterceptor: Interceptor, authTokenInterceptor: Interceptor): ProgressServiceApi =
            retrofitProvider(authTokenInterceptor, apiKeyInterceptor)
                .createRetrofit(get<AppConfigSource>().linkConfig.progressServiceUrl, timeoutInSeconds)
                .create(ProgressServiceApi::class.java)
    }
}

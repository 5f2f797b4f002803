package progressapi

import app.config2.AppConfigSource
import app.network2.retrofitProvider
import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Retrofit interface of the progress service; no caller names an endpoint of it. */
interface ProgressServiceApi {
    companion object : KoinComponent {
        /** A client of the progress service URL with the given call timeout and interceptors. */
        fun build(timeoutInSeconds: Long, apiKeyInterceptor: Interceptor, authTokenInterceptor: Interceptor): ProgressServiceApi =
            retrofitProvider(authTokenInterceptor, apiKeyInterceptor)
                .createRetrofit(get<AppConfigSource>().linkConfig.progressServiceUrl, timeoutInSeconds)
                .create(ProgressServiceApi::class.java)
    }
}

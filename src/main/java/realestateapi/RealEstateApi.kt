package realestateapi

import app.config2.AppConfigSource
import app.network2.retrofitProvider
import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Retrofit interface of the real-estate service; no caller names an endpoint of it. */
interface RealEstateApi {
    companion object : KoinComponent {
        /** A client of the real-estate configuration's URL with the given call timeout and interceptors. */
        fun build(timeoutInSeconds: Long, mobileApiKeyInterceptor: Interceptor, authTokenInterceptor: Interceptor): RealEstateApi =
            retrofitProvider(authTokenInterceptor, mobileApiKeyInterceptor)
                .createRetrofit(get<AppConfigSource>().navigationConfig.url, timeoutInSeconds)
                .create(RealEstateApi::class.java)
    }
}

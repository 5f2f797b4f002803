package mobileapi

import app.network2.retrofitProvider
import org.koin.core.component.KoinComponent

/** Retrofit interface of the mobile API (v1); no caller names an endpoint of it. */
interface MobileRetrofitV1Api {
    companion object : KoinComponent {
        /** A client of the mobile configuration's URL: RetrofitProvider's 10-second one, else its 30-second one. */
        fun build(timeoutInSeconds: Long = 30L): MobileRetrofitV1Api = retrofitProvider().run {
            if (timeoutInSeconds == 10L) createSecondConfigRetrofit() else createSecondConfigLongRetrofit()
        }.create(MobileRetrofitV1Api::class.java)
    }
}

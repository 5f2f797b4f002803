package mobileapi

import app.network2.retrofitProvider
import com.sydarix.pfu.mobile.service.model.VersionStatus
import org.koin.core.component.KoinComponent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the mobile API (v1): the version status that the app update check reads. */
interface MobileRetrofitV1Api {
    @GET("v1/versionStatus")
    suspend fun getVersionStatus(
        @Query("familyType") family: String,
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String,
        @Query("majorOsVersion") majorOsVersion: String?
    ): Response<VersionStatus>

    companion object : KoinComponent {
        /** A client of the mobile configuration's URL: RetrofitProvider's 10-second one, else its 30-second one. */
        fun build(timeoutInSeconds: Long = 30L): MobileRetrofitV1Api = retrofitProvider().run {
            if (timeoutInSeconds == 10L) createSecondConfigRetrofit() else createSecondConfigLongRetrofit()
        }.create(MobileRetrofitV1Api::class.java)
    }
}

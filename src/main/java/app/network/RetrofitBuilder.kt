package app.network

import json.factory.MoshiFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A Retrofit whose JSON goes through the given Moshi; the ad service is reached at baseUrl.
 */
class RetrofitBuilder(private val moshiFactory: MoshiFactory, private val baseUrl: String = "http://localhost/") {
    fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshiFactory.build()))
        .build()
}

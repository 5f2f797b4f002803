package qubapi

import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBodyIdQobuz
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the main QUB service: the signed-in user's library (favorites) and the library state of contents. */
interface QubService {
    @POST("v1/library")
    suspend fun addFavorite(@Body body: AddFavoriteBody): Response<Unit>?

    @POST("v1/library")
    suspend fun addFavoriteQobuz(@Body body: AddFavoriteBodyIdQobuz): Response<Unit>?

    @DELETE("v1/library/{contentId}")
    suspend fun deleteFavorite(@Path("contentId") contentId: String): Response<Unit>?

    @GET("v1/library/state")
    suspend fun getContentLibraryState(@Query("contentIds") contentIds: List<String>): Response<Map<String, Boolean>>?
}

/*
 * Picks between the progress service and JSON kept in preferences on every call, using the session
 * flag. Saves are written locally first. Service calls go through one wrapper that turns HTTP
 * failures and exceptions into error results.
 */
package progression.client

import app.auth.session.SessionStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import kotlinx.coroutines.CancellationException
import preferences.PreferencesStore
import progressapi.ProgressServiceApi
import qub.progression.ProgressionBodyApi
import qub.progression.parseProgression
import qub.progression.toJson
import retrofit2.Response

/**
 * The progressions of the progress service for a signed-in user; each progression saved is also
 * kept in the preferences (as JSON, by content id), where a guest's progressions are read from.
 * [SessionStore.isLoggedIn] is true for a guest (no refresh token).
 */
class ProgressionBodyClient(
    private val progressServiceApi: ProgressServiceApi,
    private val preferencesStore: PreferencesStore,
    private val sessionStore: SessionStore,
) : ProgressionBodyApi {

    override suspend fun saveProgression(progression: ProgressionBody): CommonResult<Boolean>? {
        // Skipped when the body has no content id or toJson gives null. The key is the prefix plus
        // the id, for example progression_42.
        progression.contentId?.let { id -> progression.toJson()?.let { preferencesStore.putString(KEY_PREFIX + id, it) } }
        if (sessionStore.isLoggedIn()) return CommonResult.success(true)
        // The service's empty body is dropped: the answer is true only when the call's status is
        // SUCCESS, and it keeps that status and exception.
        return call { progressServiceApi.saveProgression(progression) }?.let { CommonResult(it.status, it.status == Status.SUCCESS, it.exception) }
    }

    /**
     * The local case has no current entity, so the result is a success with null data.
     */
    override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityBody>? =
        if (!sessionStore.isLoggedIn()) call { progressServiceApi.getCurrentEntity(parentId) } else CommonResult.success(null)

    /**
     * Ids whose local lookup gives null are left out, so the list may be shorter than contentIds.
     */
    override suspend fun getProgressionBodies(contentIds: List<String>): CommonResult<List<ProgressionBody>>? =
        if (!sessionStore.isLoggedIn()) call { progressServiceApi.getProgressions(contentIds) }
        else CommonResult.success(contentIds.mapNotNull { local(it) })

    override suspend fun getProgressionBody(contentId: String): CommonResult<ProgressionBody>? =
        if (!sessionStore.isLoggedIn()) call { progressServiceApi.getProgression(contentId) } else CommonResult.success(local(contentId))

    private fun local(contentId: String): ProgressionBody? =
        preferencesStore.getString(KEY_PREFIX + contentId, null)?.let { parseProgression(it) }

    private suspend fun <T> call(request: suspend () -> Response<T>): CommonResult<T>? = try {
        val response = request()
        // A non-2xx response becomes an error carrying its HTTP message; a 2xx response may still
        // carry null data.
        if (response.isSuccessful) CommonResult.success(response.body()) else CommonResult.error(Exception(response.message()))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine stops instead of receiving an error
        // result.
        throw e
    } catch (e: Exception) {
        CommonResult.error(e)
    }

    private companion object {
        const val KEY_PREFIX = "progression_"
    }
}

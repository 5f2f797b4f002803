package app.network4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import qub.error.MessageIOException

/**
 * Data source cache strategy with priority on fetching remote.
 * If the result contains an error being a [MessageIOException], it will try to fetch local data source
 */
abstract class RemoteFirstDataSource<Input, Output> {

    abstract suspend fun fetchRemote(input: Input?): CommonResult<Output>

    /**
     * Fallback used when [fetchRemote] fails with a [MessageIOException]
     */
    abstract suspend fun fetchLocal(input: Input?): CommonResult<Output>

    suspend fun apply(input: Input? = null) : CommonResult<Output> {
        val result = fetchRemote(input)

        // Only an ERROR carrying a MessageIOException falls back to local. Every other result,
        // success or error, is returned unchanged.
        return if (result.status == Status.ERROR &&
            result.exception is MessageIOException) {

            // The local result is returned as is, even when it is also an error.
            fetchLocal(input).let { cache ->
                cache
            }
        } else {
            result
        }
    }
}

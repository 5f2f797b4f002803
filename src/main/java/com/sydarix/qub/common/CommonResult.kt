package com.sydarix.qub.common

/**
 * The result that providers and use cases hand back: a status, the data on success and the
 * exception on error.
 */
data class CommonResult<T>(
    val status: Status,
    val data: T?,
    val exception: Exception?
) {
    companion object {
        fun <T> success(data: T?): CommonResult<T> = CommonResult(Status.SUCCESS, data, null)

        fun <T> error(exception: Exception? = null): CommonResult<T> = CommonResult(Status.ERROR, null, exception)

        fun <T> failure(exception: Exception? = null): CommonResult<T> = error(exception)

        /** Nothing fetched: no data and no error. */
        fun <T> create(): CommonResult<T> = CommonResult(Status.NONE, null, null)
    }
}

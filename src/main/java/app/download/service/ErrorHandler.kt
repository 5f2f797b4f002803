/*
 * Logs every uncaught coroutine exception through Timber as an error string, registered under the
 * key it is given, which DownloadService passes as CoroutineExceptionHandler.
 */
package app.download.service

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception.toString())
    }
}

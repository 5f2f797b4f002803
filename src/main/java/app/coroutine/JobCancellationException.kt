/*
 * Defines a CancellationException that carries a nullable ParentJob, marked transient so
 * serialization skips it.
 */
package app.coroutine

import java.util.concurrent.CancellationException

internal class JobCancellationException(
    message: String,
    @JvmField @Transient val job: ParentJob?,
) : CancellationException(message), CopyableThrowable<JobCancellationException> {
}

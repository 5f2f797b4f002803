package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher a repository runs its work on: the shared background pool.
 */
object DefaultDispatcher {
    fun create(): CoroutineDispatcher = Dispatchers.Default
}

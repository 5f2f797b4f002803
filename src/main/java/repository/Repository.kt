package repository

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The repository RepositoryModules provides: it keeps the application context and the dispatcher
 * its work runs on. No caller reads more of it.
 */
class Repository(val context: Context, val dispatcher: CoroutineDispatcher)

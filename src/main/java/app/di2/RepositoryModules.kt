/*
 * Koin module that builds a new Repository on each lookup, from one injected dependency and a
 * DefaultDispatcher.create() result.
 */
package app.di2

import dispatcher.DefaultDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.Repository

object RepositoryModules {
    val module: Module = module {
        factory { Repository(get(), DefaultDispatcher.create()) }
    }
}

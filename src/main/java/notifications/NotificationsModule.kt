package notifications

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The holder MainApplication reads its app module from (getAppModule): app.di's appModule (the
 * connect definitions) and app.di4's appModule (the screens' view models, paging sources and
 * services).
 */
object NotificationsModule {
    fun getAppModule(): Module = module { includes(app.di.appModule, app.di4.appModule) }
}

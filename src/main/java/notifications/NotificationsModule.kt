package notifications

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The holder MainApplication reads its app module from (getAppModule). It is to include app.di's
 * appModule (the connect definitions) and app.di4's appModule; neither compiles yet, so it is
 * empty for now.
 */
object NotificationsModule {
    fun getAppModule(): Module = module { includes(app.di.appModule, app.di4.appModule) }
}

/*
 * Starts Koin with AppModule plus a module supplying AppConfigSource and an empty UserRepository.
 * It checks that UserLoader resolves to RemoteUserLoader and that CachedUserLoader can be resolved
 * by its own class.
 */
package app.di3

import app.browse.configOf
import app.config2.AppConfigSource
import domain.UserRepository
import loader.CachedUserLoader
import loader.RemoteUserLoader
import loader.UserLoader
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class AppModuleTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theUserLoaderIsTheRemoteOneAndTheCachedOneIsAskedForByItsClass() {
        val koin = startKoin {
            modules(AppModule.getModule(), module {
                single<AppConfigSource> { configOf() }
                single<UserRepository> { object : UserRepository {} }
            })
        }.koin
        assertTrue(koin.get<UserLoader>() is RemoteUserLoader)
        // No assertion is made: the test passes as long as this lookup does not throw.
        koin.get<CachedUserLoader>()
    }
}

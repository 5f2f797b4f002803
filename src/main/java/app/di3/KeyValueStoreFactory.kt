/*
 * Builds the KeyValueStore binding by wrapping a ContentListCache around a named MoshiBuilder, the
 * preferences store and a logger, all resolved from the calling scope.
 */
package app.di3

import app.prefs2.KeyValueStore
import app.socket.ContentListCache
import org.koin.core.qualifier.named
import logging.Logger2
import network.MoshiBuilder
import preferences.PreferencesStore
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * The arity 2 given to Lambda matches the two Function2 arguments, the scope and the unused
 * parameters.
 */
internal class KeyValueStoreFactory : Lambda<KeyValueStore>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, KeyValueStore> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): KeyValueStore {
        // The MoshiBuilder carries "QUB_SEARCH_MOSHI", not the unnamed one; ContentListCache is
        // handed out as the KeyValueStore.
        return ContentListCache(scope.get<MoshiBuilder>(MoshiBuilder::class, named("QUB_SEARCH_MOSHI"), null), scope.get<PreferencesStore>(PreferencesStore::class, null, null), scope.get<Logger2>(Logger2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = KeyValueStoreFactory()
    }
}

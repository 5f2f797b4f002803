package app.di3

import app.prefs2.KeyValueStore
import app.socket.ContentListCache
import b10.b
import logging.Logger2
import network.MoshiBuilder
import preferences.PreferencesStore
import vw.p_2
import ww.r_2

internal class SearchMoshiFactory : r_2<KeyValueStore>(2), p_2<d10.a_2, a10.a_2, KeyValueStore> {

    override fun W0(scope: d10.a_2, it: a10.a_2): KeyValueStore {
        // The MoshiBuilder carries "QUB_SEARCH_MOSHI", not the unnamed one; ContentListCache is
        // handed out as the KeyValueStore.
        return ContentListCache(scope.c<MoshiBuilder>(MoshiBuilder::class, b("QUB_SEARCH_MOSHI"), null), scope.c<PreferencesStore>(PreferencesStore::class, null, null), scope.c<Logger2>(Logger2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = SearchMoshiFactory()
    }
}

package app.di3

import api.remote.RemoteService
import app.media.api.ContentFavoriteService
import b10.b
import library2.LibraryStateProvider
import vw.p_2
import ww.r_2

internal class RetrofitServiceFactory : r_2<ContentFavoriteService>(2), p_2<d10.a_2, a10.a_2, ContentFavoriteService> {

    override fun W0(scope: d10.a_2, it: a10.a_2): ContentFavoriteService {
        // RemoteService comes from scope with "QUB_RETROFIT" attached; the ContentFavoriteService
        // handed out is a LibraryStateProvider.
        return LibraryStateProvider(scope.c<RemoteService>(RemoteService::class, b("QUB_RETROFIT"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = RetrofitServiceFactory()
    }
}

package app.di3

import app.config2.AppConfigSource
import app.entitydetails.DeepLinkFilter
import b10.b
import deeplink.impl.DeepLinkResolver
import domain.DeepLinkRepository
import slug.SlugServiceProvider
import vw.p_2
import ww.r_2

internal class DeepLinkFilterFactory : r_2<DeepLinkRepository>(2), p_2<d10.a_2, a10.a_2, DeepLinkRepository> {

    override fun W0(scope: d10.a_2, it: a10.a_2): DeepLinkRepository {
        // The four DeepLinkFilter arguments share a type and differ only by name; only their order
        // ties each to its parameter, and swapping two still compiles.
        return DeepLinkResolver(scope.c<SlugServiceProvider>(SlugServiceProvider::class, null, null), scope.c<AppConfigSource>(AppConfigSource::class, null, null), scope.c<DeepLinkFilter>(DeepLinkFilter::class, b("QUB_DEEP_LINK_FILTER"), null), scope.c<DeepLinkFilter>(DeepLinkFilter::class, b("NEWSLETTER_DEEP_LINK_FILTER"), null), scope.c<DeepLinkFilter>(DeepLinkFilter::class, b("WEB_DEEP_LINK_FILTER"), null), scope.c<DeepLinkFilter>(DeepLinkFilter::class, b("RELATIVE_DEEP_LINK_FILTER"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DeepLinkFilterFactory()
    }
}

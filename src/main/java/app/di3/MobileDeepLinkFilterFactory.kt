package app.di3

import app.entitydetails.DeepLinkFilter
import app.pfu.PfuMobileApi
import b10.b
import deeplink.impl.MobileDeepLinkFilter
import domain.GetEntityDetailsUseCase
import slug.SlugServiceProvider
import vw.p_2
import ww.r_2

internal class MobileDeepLinkFilterFactory : r_2<DeepLinkFilter>(2), p_2<d10.a_2, a10.a_2, DeepLinkFilter> {

    override fun W0(scope: d10.a_2, it: a10.a_2): DeepLinkFilter {
        // PfuMobileApi carries "QUB_MOBILE_RETROFIT_V2"; SlugServiceProvider and
        // GetEntityDetailsUseCase are unnamed, as in DeepLinkFilterFactory and
        // BypassEmbargoFilterFactory.
        return MobileDeepLinkFilter(scope.c<PfuMobileApi>(PfuMobileApi::class, b("QUB_MOBILE_RETROFIT_V2"), null), scope.c<SlugServiceProvider>(SlugServiceProvider::class, null, null), scope.c<GetEntityDetailsUseCase>(GetEntityDetailsUseCase::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = MobileDeepLinkFilterFactory()
    }
}

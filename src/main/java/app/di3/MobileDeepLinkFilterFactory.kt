/*
 * Koin definition lambda that builds a DeepLinkFilter as a MobileDeepLinkFilter from a named
 * mobile API, the slug service and the entity-details use case. It takes the same unqualified
 * SlugServiceProvider and GetEntityDetailsUseCase types that DeepLinkRepositoryFactory and
 * BypassEmbargoFilterFactory resolve.
 */
package app.di3

import app.entitydetails.DeepLinkFilter
import app.pfu.PfuMobileApi
import org.koin.core.qualifier.named
import deeplink.impl.MobileDeepLinkFilter
import usecase.GetEntityDetailsUseCase
import app.slug.SlugServiceProvider
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class MobileDeepLinkFilterFactory : Lambda<DeepLinkFilter>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, DeepLinkFilter> {

    /**
     * All three lookups use get, so resolution fails if the PfuMobileApi under its qualifier, or
     * either unnamed dependency, has no definition in the scope.
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): DeepLinkFilter {
        // PfuMobileApi carries "QUB_MOBILE_RETROFIT_V2"; SlugServiceProvider and
        // GetEntityDetailsUseCase are unnamed, as in DeepLinkRepositoryFactory and
        // BypassEmbargoFilterFactory.
        return MobileDeepLinkFilter(scope.get<PfuMobileApi>(PfuMobileApi::class, named("QUB_MOBILE_RETROFIT_V2"), null), scope.get<SlugServiceProvider>(SlugServiceProvider::class, null, null), scope.get<GetEntityDetailsUseCase>(GetEntityDetailsUseCase::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = MobileDeepLinkFilterFactory()
    }
}

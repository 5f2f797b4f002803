package app.di3

import app.entitydetails.BypassEmbargoEntityDetails
import app.entitydetails.DeepLinkFilter
import domain.GetEntityDetailsUseCase
import vw.p_2
import ww.r_2

internal class BypassEmbargoFilterFactory : r_2<DeepLinkFilter>(2), p_2<d10.a_2, a10.a_2, DeepLinkFilter> {

    override fun W0(scope: d10.a_2, it: a10.a_2): DeepLinkFilter {
        // Built on GetEntityDetailsUseCase, which ConnectAuthFactory builds as an
        // EntityDetailsRepository.
        return BypassEmbargoEntityDetails(scope.c<GetEntityDetailsUseCase>(GetEntityDetailsUseCase::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BypassEmbargoFilterFactory()
    }
}

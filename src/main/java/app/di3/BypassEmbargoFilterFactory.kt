/*
 * Koin definition lambda that produces a DeepLinkFilter implemented by BypassEmbargoEntityDetails,
 * taking the entity-details use case from the scope.
 */
package app.di3

import app.entitydetails.BypassEmbargoEntityDetails
import app.entitydetails.DeepLinkFilter
import usecase.GetEntityDetailsUseCase
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class BypassEmbargoFilterFactory : Lambda<DeepLinkFilter>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, DeepLinkFilter> {

    /**
     * The result is typed only as DeepLinkFilter, the type DeepLinkRepositoryFactory resolves four
     * times under different names, so which named slot it fills is set where it is registered.
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): DeepLinkFilter {
        // Built on GetEntityDetailsUseCase, which GetEntityDetailsUseCaseFactory builds as an
        // EntityDetailsRepository.
        return BypassEmbargoEntityDetails(scope.get<GetEntityDetailsUseCase>(GetEntityDetailsUseCase::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BypassEmbargoFilterFactory()
    }
}

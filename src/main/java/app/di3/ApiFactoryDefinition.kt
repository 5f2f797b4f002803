package app.di3

import mobile.QubApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import providers.ApiProvider

/**
 * Same QUB_MOBILE_RETROFIT_V2 Retrofit as ServiceFactoryDefinition, wrapped as an ApiProvider
 * instead.
 */
val ApiFactoryDefinition: Scope.(ParametersHolder) -> ApiProvider = { _: ParametersHolder ->
    QubApiProvider(get(qualifier = named("QUB_MOBILE_RETROFIT_V2")))
}

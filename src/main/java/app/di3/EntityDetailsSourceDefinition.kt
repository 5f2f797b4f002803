/*
 * Supplies EntityDetailsSource through go.EntityDetailProvider, aliased EntityDetailsService,
 * giving it the QUB_MOBILE_RETROFIT_V2 dependency as qubService and a logger resolved by type.
 */
package app.di3

import app.media.api.EntityDetailsSource
import go.EntityDetailProvider as EntityDetailsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val EntityDetailsSourceDefinition: Scope.(ParametersHolder) -> EntityDetailsSource = { _: ParametersHolder ->
    EntityDetailsService(
        qubService = get(qualifier = named("QUB_MOBILE_RETROFIT_V2")),
        loggerService = get()
    )
}

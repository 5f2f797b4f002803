/*
 * Same shape as EmptyDefinition, but hands out MoshiBuilderProvider as the MoshiBuilder, again
 * without resolving anything from the scope.
 */
package app.di3

import network.MoshiBuilder
import app.network2.MoshiBuilderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyDefinitionAlt : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MoshiBuilderProvider
}

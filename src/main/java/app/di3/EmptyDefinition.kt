/*
 * Returns DefaultMoshiBuilder as the MoshiBuilder binding and resolves nothing from the scope.
 */
package app.di3

import serialization.DefaultMoshiBuilder
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyDefinition : Function2<Scope, ParametersHolder, MoshiBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DefaultMoshiBuilder
}

/*
 * Returns the existing MoshiAdapterFactory reference as a MoshiBuilder, the same type
 * DefaultAdapterFactory produces from DefaultMoshiBuilder.
 */
package app.di3

import app.moshi.MoshiAdapterFactory
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DefaultSerializerFactory: Scope.(ParametersHolder) -> MoshiBuilder = { _: ParametersHolder ->
    MoshiAdapterFactory
}

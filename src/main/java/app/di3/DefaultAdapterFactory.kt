/*
 * Binds MoshiBuilder to the existing DefaultMoshiBuilder reference rather than constructing a new
 * builder.
 */
package app.di3

import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import serialization.DefaultMoshiBuilder

val DefaultAdapterFactory: Scope.(ParametersHolder) -> MoshiBuilder = { _: ParametersHolder ->
    DefaultMoshiBuilder
}

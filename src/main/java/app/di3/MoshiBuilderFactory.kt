/*
 * Koin definition lambda that answers MoshiBuilder requests with DefaultMoshiBuilder.
 */
package app.di3

import network.MoshiBuilder
import serialization.DefaultMoshiBuilder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class MoshiBuilderFactory : Lambda<MoshiBuilder>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, MoshiBuilder> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): MoshiBuilder {
        // DefaultMoshiBuilder is referenced with no constructor call, so every resolution hands
        // back that same reference rather than a new builder.
        return DefaultMoshiBuilder
    }

    companion object {
        @JvmField
        val INSTANCE = MoshiBuilderFactory()
    }
}

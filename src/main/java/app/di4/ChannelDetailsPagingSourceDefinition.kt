/*
 * Builds a ChannelDetailsPagingSource from two dependencies resolved by type from the scope; Koin
 * throws if either has no registered definition.
 */
package app.di4

import channel.details.ChannelDetailsPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelDetailsPagingSourceDefinition : (Scope, ParametersHolder) -> ChannelDetailsPagingSource {

    override fun invoke(context: Scope, it: ParametersHolder) = ChannelDetailsPagingSource(
        getEntityDetailsWithProgressionUseCase = context.get(),
        multiContentStateMapper = context.get(),
    )
}

/*
 * Koin definition that answers requests for a ChannelPermissionManager with a
 * ChannelsSocketService, so callers see only the interface type.
 */
package app.di4

import ul.channels.ChannelPermissionManager
import channels.ChannelsSocketService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ChannelPermissionManagerDefinition : Function2<Scope, ParametersHolder, ChannelPermissionManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelPermissionManager {
        // Only the third argument is resolved through the QUB_CONNECT_AUTH_SERVICE qualifier; the
        // other three resolve by parameter type.
        return ChannelsSocketService(
            scope.get(),
            scope.get(),
            scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get()
        )
    }
}

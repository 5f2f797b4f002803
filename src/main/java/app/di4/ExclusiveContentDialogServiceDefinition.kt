/*
 * Builds the exclusive-content dialog service from five scope lookups and returns the Impl behind
 * the ExclusiveContentDialogService interface.
 */
package app.di4

import dialog.ExclusiveContentDialogService
import dialog.ExclusiveContentDialogServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ExclusiveContentDialogServiceDefinition : (Scope, ParametersHolder) -> ExclusiveContentDialogService {

    /**
     * Only authService is qualified, so it must find a binding registered under
     * "QUB_CONNECT_AUTH_SERVICE" or get throws.
     */
    override fun invoke(context: Scope, it: ParametersHolder): ExclusiveContentDialogService = ExclusiveContentDialogServiceImpl(
        appSettings = context.get(),
        appConfigSource = context.get(),
        permissionGroupChecker = context.get(),
        messageSender = context.get(),
        authService = context.get(named("QUB_CONNECT_AUTH_SERVICE"))
    )
}

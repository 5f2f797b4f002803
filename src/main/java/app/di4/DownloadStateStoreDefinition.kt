/*
 * Supplies Koin with a DownloadStateService, exposed only as DownloadStateStore, built from four
 * scope lookups while the parameters are ignored.
 */
package app.di4

import download.DownloadStateStore
import app.download.state2.DownloadStateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each named argument resolves by its parameter type alone, so each needs an unqualified binding
 * in the scope.
 */
object DownloadStateStoreDefinition : (Scope, ParametersHolder) -> DownloadStateStore {

    /**
     * The declared return type hides the concrete DownloadStateService behind the
     * DownloadStateStore interface.
     */
    override fun invoke(context: Scope, it: ParametersHolder): DownloadStateStore = DownloadStateService(
        getFileDownloadStateUseCase = context.get(),
        downloadService = context.get(),
        messagingService = context.get(),
        loggerService = context.get()
    )
}

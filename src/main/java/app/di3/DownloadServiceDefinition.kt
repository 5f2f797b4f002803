/*
 * Binds DownloadManager2 to a DownloadService whose single dependency, the file storage service,
 * is resolved by type from the Koin scope.
 */
package app.di3

import app.download.service.DownloadService
import download.DownloadManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadServiceDefinition : Function2<Scope, ParametersHolder, DownloadManager2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DownloadService(
            fileStorageService = scope.get()
        )
}

/*
 * Creates DownloadManagerService as AndroidDownloadManager from the Android context and two
 * positional dependencies, each resolved only from its constructor parameter type.
 */
package app.di3

import app.download.storage.AndroidDownloadManager
import app.download.storage.DownloadManagerService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DownloadManagerServiceDefinition: Scope.(ParametersHolder) -> DownloadManagerService = {
    _: ParametersHolder ->
    AndroidDownloadManager(androidContext(), get(), get())
}

/*
 * Builds ContentDownloader as a FileStorageService from the Android context and five
 * collaborators, each resolved by parameter type without a qualifier.
 */
package app.di3

import app.download.storage.ContentDownloader
import app.download.storage.FileStorageService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() needs the Koin application to have been started with an Android context, or
 * this resolution fails.
 */
val ContentDownloaderDefinition: Scope.(ParametersHolder) -> ContentDownloader = { _: ParametersHolder ->
    FileStorageService(
        context = androidContext(),
        downloadManagerService = get(),
        broadcastReceiver = get(),
        localFileReader = get(),
        fileEncryptionService = get(),
        loggerService = get()
    )
}

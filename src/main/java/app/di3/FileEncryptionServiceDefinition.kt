package app.di3

import app.download.storage.FileEncryptionAdapter
import app.download.storage.FileEncryptionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Adapts the bound FileEncryptionManager; FileEncryptionManagerFactory builds one from the Android
 * context.
 */
val FileEncryptionServiceDefinition: Scope.(ParametersHolder) -> FileEncryptionService = { _: ParametersHolder ->
    FileEncryptionAdapter(
        fileEncryptionManager = get()
    )
}

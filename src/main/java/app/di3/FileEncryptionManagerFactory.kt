/*
 * Creates FileEncryptionManager as AndroidFileEncryptionManager, whose only input is the Android
 * context from the Koin application, so it depends on no other definition.
 */
package app.di3

import app.download.storage.AndroidFileEncryptionManager
import app.download.storage.FileEncryptionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FileEncryptionManagerFactory: Scope.(ParametersHolder) -> FileEncryptionManager = {
    _: ParametersHolder ->
    AndroidFileEncryptionManager(androidContext())
}

/*
 * Declares the same encrypt signature as FileEncryptionManager, as a separate interface.
 */
package app.download.storage

interface FileEncryptionService {
    fun encrypt(data: ByteArray, filepath: String)
}

/*
 * Declares one operation: encrypting a byte array for a file path.
 */
package app.download.storage

interface FileEncryptionManager {
    fun encrypt(data: ByteArray, filepath: String)
}

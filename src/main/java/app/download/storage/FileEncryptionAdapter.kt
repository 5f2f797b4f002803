package app.download.storage

/**
 * An adapter that intercepts calls from the data layer,
 * and passes them to our file encryption manager
 */
class FileEncryptionAdapter(private val fileEncryptionManager: FileEncryptionManager): FileEncryptionService {

    /**
     * A plain pass-through with no extra handling or error mapping.
     */
    override fun encrypt(data: ByteArray, filepath: String) {
        fileEncryptionManager.encrypt(data, filepath)
    }

}

package app.download.storage

import android.content.Context
import java.io.File
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Writes a downloaded file encrypted (AES-GCM; the file holds the 12-byte IV, then the cipher
 * text). The key is made on first use and kept in the app's private files.
 */
class AndroidFileEncryptionManager(private val context: Context) : FileEncryptionManager {

    private val key: SecretKey by lazy {
        val keyFile = File(context.filesDir, KEY_FILE)
        if (keyFile.exists()) SecretKeySpec(keyFile.readBytes(), ALGORITHM)
        else KeyGenerator.getInstance(ALGORITHM).apply { init(256) }.generateKey().also { keyFile.writeBytes(it.encoded) }
    }

    override fun encrypt(data: ByteArray, filepath: String) {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        File(filepath).apply { parentFile?.mkdirs() }.outputStream().use {
            it.write(cipher.iv)
            it.write(cipher.doFinal(data))
        }
    }

    private companion object {
        const val KEY_FILE = "download.key"
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}

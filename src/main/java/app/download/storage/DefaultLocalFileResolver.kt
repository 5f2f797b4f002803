/*
 * Implements LocalFileResolver with the app's external files directory and java.io.File: folder
 * paths come from the context, and file URIs join folder and name with a slash.
 */
package app.download.storage

import android.content.Context
import android.net.Uri
import java.io.File

open class DefaultLocalFileResolver: LocalFileResolver {
    override fun parseUri(url: String?): Uri = Uri.parse(url)

    /**
     * getExternalFilesDir may return null when external storage is unavailable; this then
     * returns null.
     */
    override fun getFolderPath(folderName: String, context: Context): String? = context.getExternalFilesDir(folderName)?.toString()

    override fun fileExists(fullPath: String?): Boolean {
        val file = File(fullPath!!)
        // Returns false for directories as well as for missing paths.
        return file.isFile && file.exists()
    }

    override fun buildFileUri(fileName: String, folderName: String?): Uri {
        val destinationPath = "$folderName/$fileName"
        return Uri.fromFile(File(destinationPath))
    }

}

package app.download.storage

import android.content.Context
import android.net.Uri
import java.io.File

open class DefaultLocalFileResolver: LocalFileResolver {
    override fun parseUri(url: String?): Uri = Uri.parse(url)

    /**
     * getExternalFilesDir may return null; the template then yields the text "null", so this never
     * returns null.
     */
    override fun getFolderPath(folderName: String, context: Context): String? = "${context.getExternalFilesDir(folderName)}"

    override fun fileExists(fullPath: String?): Boolean {
        // A null path throws NullPointerException here.
        val file = File(fullPath!!)
        // Directories count as not existing.
        return file.isFile && file.exists()
    }

    override fun buildFileUri(fileName: String, folderName: String?): Uri {
        val destinationPath = "$folderName/$fileName"
        return Uri.fromFile(File(destinationPath))
    }

}

/*
 * Abstracts URI parsing, external folder lookup, file existence checks and building file URIs from
 * a folder and a name.
 */
package app.download.storage

import android.content.Context
import android.net.Uri

interface LocalFileResolver {
    fun parseUri(url: String?): Uri
    fun getFolderPath(folderName: String, context: Context): String?
    fun fileExists(fullPath: String?): Boolean
    fun buildFileUri(fileName: String, folderName: String?): Uri
}

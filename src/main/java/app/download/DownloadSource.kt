/*
 * Describes one downloadable item: its ids, an optional URL, a folder name and a media type name.
 */
package app.download

interface DownloadSource {

    val downloadId: String

    val downloadUrl: String?

    val downloadContainerId: String

    val folderName: String

    val mediaTypeForDownload: String
}

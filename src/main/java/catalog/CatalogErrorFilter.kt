package catalog

import com.brightcove.player.edge.CatalogError

/**
 * Which errors of a catalog request end playback: the catalog gives no video for any of them, so
 * each does.
 */
object CatalogErrorFilter {
    fun shouldFinish(error: CatalogError): Boolean = true
}

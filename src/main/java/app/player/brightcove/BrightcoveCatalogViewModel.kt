package app.player.brightcove

import com.brightcove.player.edge.Catalog
import player.CatalogVideoViewModel

/**
 * Loads the Brightcove catalog's videos for a player screen.
 */
class BrightcoveCatalogViewModel(catalog: Catalog) : CatalogVideoViewModel(catalog)

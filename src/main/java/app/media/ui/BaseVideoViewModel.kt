package app.media.ui

import app.moremenu.MoreMenuItemClickListener
import app.permission.PermissionGroupChecker
import app.typography.ThemeHost
import features.FeatureChecker
import org.koin.android.ext.android.inject

/**
 * The paged see-all screen that [BaseMediaFragment] extends: a [SeeAllFragment] whose content is
 * shown by observing its view model's paging flow, with the checkers and theme its adapter takes.
 */
abstract class BaseVideoViewModel : SeeAllFragment() {

    val featureChecker by inject<FeatureChecker>()
    val permissionsChecker by inject<PermissionGroupChecker>()
    val themeHost by inject<ThemeHost>()

    /** A card's more-menu button opens that card's more-menu over this screen. */
    open val moreMenuListener: MoreMenuItemClickListener? = moreMenuListener()

    abstract fun observePaging()

    override fun showContent() = observePaging()
}

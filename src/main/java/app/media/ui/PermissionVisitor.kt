package app.media.ui

import app.config2.AppConfigSource
import app.permission.PermissionGroupChecker
import com.sydarix.qub.toolbox.ConfigStyleProvider
import ui.style.StyleProvider
import annotations.Keep2

/**
 * Adds permission group checks on top of the config and content style services.
 */
@Keep2
class PermissionVisitor(
    configService: AppConfigSource,
    contentStyleService: StyleProvider,
    private val permissionService: PermissionGroupChecker,
) : ConfigStyleProvider(configService, contentStyleService) {

    /**
     * @return true if the user has the [requestedPermissionGroups], false otherwise.
     */
    fun hasPermission(requestedPermissionGroups: List<String>): Boolean =
        permissionService.hasPermissionGroups(requestedPermissionGroups)
}

/*
 * Decides whether a piece of content is locked behind permission groups and, if so, shows one of
 * two upgrade dialogs. isExclusiveLocked combines a null check, teaser mode and the permission
 * check. showIfLocked runs that check and passes locked content to show. show fills the dialog
 * from the content's TV permission details or from default string resources.
 */
package ade.tv.main.ui.dialog.upgradeAccount

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.tvaplus.R
import app.permission.PermissionGroupChecker

object ExclusiveContentDialogs {
    private fun checkPermissionGroups(permissionService: PermissionGroupChecker, permissionGroups: List<String>): Boolean {
        return permissionService.hasPermissionGroups(permissionGroups)
    }

    fun show(context: Context?, fragmentManager: FragmentManager, withAction: Boolean, contentDto: ContentDto?) {
        // Defaults are used when contentDto is null or has no TV permission details; with a null
        // context every default field is null.
        val permissionDetails = contentDto?.currentPermissionDetails(DeviceTypeEnum.TV)
            ?: PermissionDetailsDto(
                lockTitle = context?.getString(R.string.exclusive_dialog_default_lock_title),
                lockImage = context?.getString(R.string.exclusive_dialog_default_lock_image),
                lockMessage = context?.getString(R.string.exclusive_dialog_default_lock_message),
                helpText = context?.getString(R.string.exclusive_dialog_default_help_text),
                helpMessage = context?.getString(R.string.exclusive_dialog_default_help_message),
            )

        if (withAction) {
            ExclusiveContentWithActionDialog.newInstance(permissionDetails)
                .show(fragmentManager, "ExclusiveContentWithActionDialog")
        } else {
            ExclusiveContentWithoutActionDialog.newInstance(permissionDetails)
                .show(fragmentManager, "ExclusiveContentWithoutActionDialog")
        }
    }

    /**
     * Null content is never locked, and teaser-mode content stays unlocked even when the
     * permission groups are missing.
     */
    fun isExclusiveLocked(permissionService: PermissionGroupChecker, contentDto: ContentDto?) = contentDto != null &&
            !contentDto.teaserMode &&
            !checkPermissionGroups(permissionService, contentDto.permissionGroups)
    /**
     * Returns true if locked
     */
    fun showIfLocked(permissionService: PermissionGroupChecker, context: Context?, fragmentManager: FragmentManager, isUserGuest: Boolean, contentDto: ContentDto?): Boolean {
        val locked = isExclusiveLocked(permissionService, contentDto)
        if (locked) {
            // isUserGuest is passed as withAction, so guests get the dialog with the unlock button
            // and other users get the one without.
            show(context, fragmentManager, isUserGuest, contentDto)
        }
        return locked
    }
}

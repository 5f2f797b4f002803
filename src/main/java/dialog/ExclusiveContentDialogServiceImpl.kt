/*
 * Decides whether a content is locked as exclusive for the user. To show the popup, it sends a
 * dialog message rather than opening a dialog itself.
 */
package dialog

import ade.tv.main.ui.dialog.upgradeAccount.ExclusiveContentDialogs
import app.AppHelper
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.messaging.MessageSender
import app.messaging.QubExclusiveDialogMessage
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The popup applies to a content the user's permission groups don't unlock (ExclusiveContentDialogs
 * decides); showing it sends the exclusive-content dialog message.
 */
class ExclusiveContentDialogServiceImpl(
    private val appSettings: AppHelper,
    private val appConfigSource: AppConfigSource,
    private val permissionGroupChecker: PermissionGroupChecker,
    private val messageSender: MessageSender,
    private val authService: SessionStore,
) : ExclusiveContentDialogService {

    override fun canShow(contentDto: ContentDto?): Boolean =
        ExclusiveContentDialogs.isExclusiveLocked(permissionGroupChecker, contentDto)

    override suspend fun showDialog(contentDto: ContentDto?) {
        // Nothing here calls canShow, so the message goes out for any content, null included, and
        // callers decide first. shouldBackWhenPermissionDenied is always false from this service.
        messageSender.sendMessage(QubExclusiveDialogMessage(contentDto, shouldBackWhenPermissionDenied = false))
    }
}

/*
 * Dialog message carrying optional content and a flag; it passes message resource 0 to QubMessage.
 */
package app.messaging

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType

data class QubExclusiveDialogMessage(
    val contentDto: ContentDto?,
    val shouldBackWhenPermissionDenied: Boolean
) : QubMessage(QubMessageType.DIALOG, Status.SUCCESS, 0)

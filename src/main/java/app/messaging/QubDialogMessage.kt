/*
 * Dialog message whose resource ids default to 0 and whose click callbacks default to no-ops; it
 * is always typed DIALOG with SUCCESS status.
 */
package app.messaging

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType

data class QubDialogMessage(
    val titleRes: Int = 0,
    val positiveButtonTextRes: Int = 0,
    val negativeButtonTextRes: Int = 0,
    val imageRes: Int = 0,
    override val messageRes: Int = 0,
    val positiveButtonClick: () -> Unit = {},
    val negativeButtonClick: () -> Unit = {}
) : QubMessage(QubMessageType.DIALOG, Status.SUCCESS, messageRes)

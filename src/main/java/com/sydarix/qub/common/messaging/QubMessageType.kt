/*
 * Ways a message can be shown: toast, snackbar or dialog.
 */
package com.sydarix.qub.common.messaging

enum class QubMessageType {
    TOAST,
    SNACKBAR,DIALOG
}

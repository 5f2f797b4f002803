/*
 * Keeps an ExclusiveContentDialogService and a MessageDialogHelper as private fields and joins
 * Koin as a KoinComponent.
 */
package app.dialogs

import dialog.ExclusiveContentDialogService
import dialog.MessageDialogHelper
import org.koin.core.component.KoinComponent

class ContentDialogDelegate(
    private val exclusiveContentDialogService: ExclusiveContentDialogService,
    private val messageDialogHelper: MessageDialogHelper
) : KoinComponent

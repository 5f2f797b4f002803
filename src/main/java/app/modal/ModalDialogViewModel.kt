/*
 * Empty view model for ModalDialogFragment, extending KoinViewModel with no state of its own.
 */
package app.modal

import annotations.Keep2
import viewmodel2.KoinViewModel

@Keep2
class ModalDialogViewModel : KoinViewModel()

/*
 * A ConstraintLayout that inflates a two-button dialog layout into itself and passes taps on the
 * positive and negative buttons to the callbacks given to its constructor.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.Keep2
import app.binding2.ConfirmDialogBinding
import com.sydarix.tvaplus.R

@Keep2
class ConfirmDialogView(
    context: Context,
    attrs: AttributeSet?,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit
) : ConstraintLayout(context, attrs) {
    private val binding: ConfirmDialogBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which is added to this
        // view and then bound.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_video_player_should_continue, this, false)
        addView(view)
        binding = ConfirmDialogBinding.bind(view)
        // Runs after binding is assigned, since the listeners read its buttons.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            negativeButton.setOnClickListener { onNegativeButtonClick() }
            positiveButton.setOnClickListener { onPositiveButtonClick() }
        }
    }
}

/*
 * Holds the views of a horizontal card row, exposing four of them to outside code while the
 * chevron stays private.
 */
package app.ui.cardtwo

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.ItemCardSevenBinding
import com.sydarix.qub.toolbox.BaseViewHolder

class CardSevenViewHolder(binding: ItemCardSevenBinding) : BaseViewHolder(binding.root) {
    val horizontalStrokeImageView: ImageView = binding.cardSevenHorizontalStrokeImageView
    val horizontalImageView: ImageView = binding.cardSevenHorizontalImageView
    val horizontalTextView: TextView = binding.cardSevenHorizontalTextView
    val moreMenuImageButton: ImageButton = binding.cardSevenHorizontalMoreMenuImageButton
    private val chevronImageView: ImageView = binding.cardSevenChevronImageView

    /**
     * Left empty, so binding any model changes no view.
     */
    override fun bind(model: Any?, position: Int) {

    }
}

/*
 * Shows the CardOne tertiary info in a TextView under titleText, and hides the view when that text
 * is null or blank.
 */
package binding

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.CardOneItemUiState
import androidx.annotation.Keep as n_2

@n_2
object TextBindingAdapters {

    @JvmStatic
    @BindingAdapter("titleText")
    fun setSourceText(textView: TextView, state: CardOneItemUiState?) {
        textView.text = state?.tertiaryInfo
        if (state?.tertiaryInfo.isNullOrBlank()) textView.visibility = GONE else textView.visibility = VISIBLE
    }

    @JvmStatic
    @BindingAdapter("titleText")
    fun setSourceTextState(textView: TextView, state: CardItemUiState?) {
        // Any other subtype casts to null, which clears the text and hides the view.
        setSourceText(textView, state as? CardOneItemUiState)
    }
}

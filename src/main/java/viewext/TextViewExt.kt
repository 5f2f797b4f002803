/*
 * Sets a TextView's text, hiding the view when it is null or blank.
 */
package viewext

import android.widget.TextView
import androidx.core.view.isVisible

fun TextView.setTextOrHide(str: String?) {
    isVisible = !str.isNullOrBlank()
    text = str
}

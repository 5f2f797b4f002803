package alert

import androidx.annotation.StringRes

/**
 * An alert the player's socket raises (another device, too many streams). A non-null message
 * replaces the text of messageRes; an alert that is not visible is not shown.
 */
class AlertDto(
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int,
    @StringRes private val positiveRes: Int,
    @StringRes private val negativeRes: Int,
    private val message: String? = null,
    private val visible: Boolean = true,
) {
    fun isVisible(): Boolean = visible
    fun titleRes(): Int = titleRes
    fun messageRes(): Int = messageRes
    fun positiveRes(): Int = positiveRes
    fun negativeRes(): Int = negativeRes
    fun message(): String? = message
}

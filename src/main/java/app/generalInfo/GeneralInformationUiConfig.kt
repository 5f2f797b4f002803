package app.generalInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Holds the spacing and text style for the general information row and library button.
 */
internal data class GeneralInformationUiConfig(
    val rowHorizontalArrangement: Arrangement.Horizontal,
    val rowHeight: Dp,
    val rowPaddingTop: Dp,
    val libraryButtonPaddingStart: Dp,
    val libraryButtonLabelStyle: TextStyle,
)

package app.generalInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * File-private; holds the spacing and text style for the row and library button.
 */
private data class GeneralInformationUiConfig(
    val rowHorizontalArrangement: Arrangement.Horizontal,
    val rowHeight: Dp,
    val rowPaddingTop: Dp,
    val libraryButtonPaddingStart: Dp,
    val libraryButtonLabelStyle: TextStyle,
)

package app.typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

/**
 * Composition locals that provide the default material and extended typography.
 */
object TypographyStyles {

    /**
     * Reads of a static composition local are not tracked, so providing a new value recomposes the
     * whole subtree under the provider. This default is used only where no provider is present,
     * with every colour slot set to Color.Unspecified.
     */
    val materialTypography = staticCompositionLocalOf {
        QubColors(
            primaryLighter = Color.Unspecified,
            primaryLight = Color.Unspecified,
            primary = Color.Unspecified,
            primaryDark = Color.Unspecified,
            primaryDarker = Color.Unspecified,
            secondaryLighter = Color.Unspecified,
            secondaryLight = Color.Unspecified,
            secondary = Color.Unspecified,
            secondaryDark = Color.Unspecified,
            secondaryDarker = Color.Unspecified,
            greyLighter = Color.Unspecified,
            greyLight = Color.Unspecified,
            grey = Color.Unspecified,
            greyDark = Color.Unspecified,
            greyDarker = Color.Unspecified,
        )
    }

    // Every extended style starts out as the default text style
    val extendedTypography = staticCompositionLocalOf {
        // Arguments here are positional. To give one style a different value, count to its
        // constructor position or switch to named arguments; all of them are the same today, so
        // their order hides nothing.
        QubTypography(
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default
        )
    }
}

package app.typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import graphicscompat.TypographyToken

/**
 * Composition locals that provide the default material and extended typography.
 */
object TypographyStyles {

    /**
     * Reads of a static composition local are not tracked, so providing a new value recomposes the
     * whole subtree under the provider. This default is used only where no provider is present,
     * with every material slot set to TypographyToken.defaultValue().
     */
    val materialTypography = staticCompositionLocalOf {
        MaterialTypography(
            displayLarge = TypographyToken.defaultValue(),
            displayMedium = TypographyToken.defaultValue(),
            displaySmall = TypographyToken.defaultValue(),
            headlineLarge = TypographyToken.defaultValue(),
            headlineMedium = TypographyToken.defaultValue(),
            headlineSmall = TypographyToken.defaultValue(),
            titleLarge = TypographyToken.defaultValue(),
            titleMedium = TypographyToken.defaultValue(),
            titleSmall = TypographyToken.defaultValue(),
            labelLarge = TypographyToken.defaultValue(),
            labelMedium = TypographyToken.defaultValue(),
            labelSmall = TypographyToken.defaultValue(),
            bodyLarge = TypographyToken.defaultValue(),
            bodyMedium = TypographyToken.defaultValue(),
            bodySmall = TypographyToken.defaultValue(),
        )
    }

    // Every extended style starts out as the default text style
    val extendedTypography = staticCompositionLocalOf {
        // Arguments here are positional. To give one style a different value, count to its
        // constructor position or switch to named arguments; all of them are the same today, so
        // their order hides nothing.
        ExtendedTypography(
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

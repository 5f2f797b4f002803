package app.typography

import androidx.compose.runtime.Composable

/**
 * QUB visual theming related constants.
 */
object QubThemeProviderConstants {

    /**
     * Typography read from the current [LocalTypography] CompositionLocal.
     */
    val typography: Typography
        /**
         * Reading a CompositionLocal needs composition, so read only from composables.
         */
        @Composable
        @uw.h_2
        get() = LocalTypography.current
}

package app.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * QUB visual theming related constants.
 */
object QubThemeProviderConstants {

    /**
     * Typography read from the current MaterialTheme (its LocalTypography CompositionLocal).
     */
    val typography: Typography
        /**
         * Reading a CompositionLocal needs composition, so read only from composables.
         */
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

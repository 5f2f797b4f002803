/*
 * Contract for a composable that wraps content in a theme.
 */
package app.typography

import androidx.compose.runtime.Composable

interface ThemeHost {
    @Composable
    fun ProvideContent(content: @Composable () -> Unit)
}

/*
 * Supplies DefaultQubTheme as a ThemeHost, wrapping the given content in it.
 */
package app.typography

import androidx.compose.runtime.Composable

class DefaultQubThemeProvider : ThemeHost {
    @Composable
    override fun ProvideContent(content: @Composable () -> Unit) {
        DefaultQubTheme(content)
    }
}

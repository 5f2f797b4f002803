/*
 * Supplies TvTheme as the ThemeHost, wrapping any given content in it.
 */
package p

import androidx.compose.runtime.Composable
import app.typography.ThemeHost

class TvThemeProvider : ThemeHost {
    @Composable
    override fun ProvideContent(content: @Composable () -> Unit) {
        TvTheme(content)
    }
}

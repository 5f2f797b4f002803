/*
 * Embeds the view-based AddToLibraryButtonLayout in Compose for items whose UI state is a content
 * configuration. It sets the button's tint and size from resources, then binds it to that content.
 * Other configurations render nothing.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.cardstate.HasUiStateConfiguration
import app.cardstate.UiStateConfiguration
import app.library.LibraryButtonConfiguration
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout

@Composable
@Suppress("ParameterNaming")
fun QubLibraryButton(
    state: HasUiStateConfiguration,
    @DimenRes sizeRes: Int,
    @ColorRes tintColor: Int? = null,
    modifier: Modifier,
) {
    // Copying the property into a local val lets the is-check below smart-cast it, which does not
    // work on the property directly.
    val configuration = state.uiStateConfiguration
    if (configuration is UiStateConfiguration.ContentConfiguration) {
        val content = configuration
        AndroidView(
            modifier = modifier,
            factory = { context ->
                val activity = if (context is AppCompatActivity) context else null
                val layout = AddToLibraryButtonLayout(context, null).apply {
                    // A null tintColor falls back to the layout's default tint instead of a color
                    // resource.
                    if (tintColor != null) setTintColor(tintColor) else applyDefaultTint()
                    setSize(sizeRes)

                    // Without an AppCompatActivity context, both the lifecycle owner and the
                    // fragment manager in the binding are null.
                    bind(
                        LibraryButtonConfiguration(
                            contentDto = content.contentDto,
                            lifecycleOwner = activity,
                            fragmentManager = activity?.supportFragmentManager
                        )
                    )
                }
                layout
            })
    }
}

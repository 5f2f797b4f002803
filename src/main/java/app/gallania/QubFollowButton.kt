/*
 * Embeds the view-based FollowButtonLayout in Compose, themed by inverseMode and bound to the
 * content carried by a content configuration. Any other configuration renders nothing.
 */
package app.gallania

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.cardstate.UiStateConfiguration
import app.library.LibraryButtonConfiguration
import com.sydarix.qub.toolbox.feed.FollowButtonLayout

@Composable
@Suppress("ParameterNaming")
fun QubFollowButton(
    configuration: UiStateConfiguration,
    modifier: Modifier = Modifier,
    inverseMode: Boolean = false
) {
    // Other configuration kinds emit no node at all, so the caller's modifier has no effect for
    // them.
    if (configuration is UiStateConfiguration.ContentConfiguration) {
        val content = configuration
        // The layout is created, themed and bound inside factory, which AndroidView calls when it
        // creates the view.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                val activity = if (context is AppCompatActivity) context else null
                val layout = FollowButtonLayout(context, null).apply {
                    if (inverseMode) applyInverseTheme() else applyDefaultTheme()

                    // If the context is not itself an AppCompatActivity, the lifecycle owner and
                    // the fragment manager are both passed as null.
                    bind(
                        LibraryButtonConfiguration(
                            contentDto = content.contentDto,
                            lifecycleOwner = activity,
                            fragmentManager = activity?.supportFragmentManager
                        )
                    )
                }
                layout
            }
        )
    }
}

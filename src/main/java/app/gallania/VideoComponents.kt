/*
 * Embeds a platform media player view in Compose that plays the given URL.
 */
package app.gallania

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.viewinterop.AndroidView
import app.multicontent.IMediaPlayer

@Composable
fun QubVideoPreview(videoUrl: String) = key(videoUrl) {
    // key(videoUrl) rebuilds the view when the URL changes, because factory runs only once per
    // view.
    AndroidView(
        factory = { ctx ->
            IMediaPlayer(ctx, null).apply {
                // zoom resize mode
                resizeMode = 4
                setVideoUrl(videoUrl)
            }
        }
    )

}

/*
 * Abstract media browser service that playback services extend; it adds nothing of its own.
 */
package app.player.session

import androidx.media.MediaBrowserServiceCompat
import annotations.Keep2

@Keep2
abstract class BasePlaybackService : MediaBrowserServiceCompat()

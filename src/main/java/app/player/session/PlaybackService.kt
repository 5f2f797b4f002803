/*
 * Abstract playback service type whose subclasses PlaybackNotificationManager starts and stops; it
 * only extends the base.
 */
package app.player.session

import annotations.Keep2

@Keep2
abstract class PlaybackService : BasePlaybackService()

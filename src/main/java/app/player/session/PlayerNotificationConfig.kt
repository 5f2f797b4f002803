/*
 * Supplies fixed icons and English labels for the player notification's buffering, play, pause,
 * stop, previous and next items, and turns the actions on.
 */
package app.player.session

import annotations.Keep2
import notification.NotificationConfig
import app.player.PlayerSharedViewModel
import com.sydarix.tvaplus.R

@Keep2
class PlayerNotificationConfig(private val playerController: PlayerSharedViewModel) :
    NotificationConfig {

    /**
     * The getter returns the same text on each read.
     */
    override val bufferingIconTitleText: CharSequence?
        get() = "Buffering..."

    override val smallNotificationIcon: Int = R.drawable.ic_notification_small

    override val actionPlayIconId: Int = R.drawable.ic_play_notif
    override val actionPlayTitleText: CharSequence = "Play"

    override val actionPauseIconId: Int = R.drawable.ic_pause_notif
    /**
     * Stop has an icon here but no title text.
     */
    override val actionStopIconId: Int = R.drawable.ic_stop

    override val actionPauseTitleText: CharSequence = "Pause"

    override val actionPrevIconId: Int = R.drawable.ic_previus_notif
    override val actionPrevTitleText: CharSequence = "Previous"

    override val actionNextIconId: Int = R.drawable.ic_next_notif
    override val actionNextTitleText: CharSequence = "Next"

    override val isActionsEnabled: Boolean = true
}

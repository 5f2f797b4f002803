package notification

/**
 * What the playback notification shows: its small icon, the buffering title, and the icon and
 * title of each action (play, pause, stop, previous, next), shown when actions are enabled.
 */
interface NotificationConfig {
    val bufferingIconTitleText: CharSequence?
    val smallNotificationIcon: Int
    val actionPlayIconId: Int
    val actionPlayTitleText: CharSequence
    val actionPauseIconId: Int
    val actionStopIconId: Int
    val actionPauseTitleText: CharSequence
    val actionPrevIconId: Int
    val actionPrevTitleText: CharSequence
    val actionNextIconId: Int
    val actionNextTitleText: CharSequence
    val isActionsEnabled: Boolean
}

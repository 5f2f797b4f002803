package playback

/**
 * What the player may tell about the right to play a media on this device.
 */
sealed class PlaybackPermissionState

/**
 * The media is (or is about to be) played on several devices; the warning to show, if any.
 */
data class MultiDevicePermissionState(
    val isPlaying: Boolean,
    val multiDeviceWarningMessage: String?
) : PlaybackPermissionState()

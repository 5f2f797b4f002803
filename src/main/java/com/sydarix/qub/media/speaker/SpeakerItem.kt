package com.sydarix.qub.media.speaker

import com.sydarix.qub.common.media.player.SpeakerType

/**
 * A speaker the user can send playback to: this device, a Cast route (kept as speakerInfo) or a
 * Bluetooth device (name and address as title and description).
 */
data class SpeakerItem(
    val speakerType: SpeakerType,
    val speakerTitle: String? = null,
    val speakerInfo: Any? = null,
    val description: String? = null,
)

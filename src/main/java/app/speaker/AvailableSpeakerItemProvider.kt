package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives access to available devices to control playback remotely (e.g. casting, streaming to Bluetooth connected devices, etc.)
 */
interface AvailableSpeakerItemProvider {
    /**
     * Start observing for changes to available speakers
     */
    fun start(coroutineScope: CoroutineScope)

    /**
     * Get a list of current SpeakerItems to show in the UI
     */
    fun getSpeakers(): StateFlow<List<SpeakerItem>>

    /**
     * Get the currently active SpeakerItem
     */
    fun getCurrentSpeaker(): StateFlow<SpeakerItem?>

    /**
     * Get availability state for remote speaker option
     */
    fun getAvailable(): StateFlow<Boolean>

    /**
     * Dispose of any active connections
     */
    fun dispose()
}

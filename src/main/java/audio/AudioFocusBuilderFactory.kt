package audio

import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Starts the audio focus request for playback: a full, lasting gain of focus.
 */
object AudioFocusBuilderFactory {
    fun create(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
}

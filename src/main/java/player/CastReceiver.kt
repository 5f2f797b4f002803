/*
 * Gives a cast controller a player's current media, its position and a way to stop playback.
 */
package player

import media.CastMedia

interface CastReceiver {
    val currentMedia: CastMedia?
    val currentPosition: Long
    fun stopPlayback()
}

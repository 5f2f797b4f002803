package app.player2

import com.sydarix.qub.common.media.dto.PlayableMedia

/**
 * The interface for managing playlist control.
 */
interface PlayerController {

  /** Resume the player. */
  fun resume()

  fun restart()
  /**
   * Get the current active media.
   */
  fun getCurrentMedia(): PlayableMedia?

  fun setPlaylist(playables: List<PlayableMedia>, source:String?)

  /**
   * Checks if a playlist contains a set of [PlayableMedia] to play.
   *
   * @param mediaTrackList The list of playable tracks to check.
   * @return true if the list is already in the manager, false otherwise.
   */
  fun containsTracks(mediaTrackList: List<PlayableMedia>): Boolean

  /**
   * Replace the queue with the [tracks] list.
   *
   * @param tracks the new list of tracks.
   */
  fun replaceQueue(tracks: List<PlayableMedia>)
  /**
   * Skip to the next in the current playlist.
   */
  fun skipNext()

  /**
   * Duration and position are nullable, so handle a missing value instead of reading it as zero.
   */
  fun getDuration(): Long?
  fun release()
  fun getPosition(): Long?
  fun getQueue(): List<PlayableMedia>?
  fun playPrevious()
  fun reset()

  /**
   * Listeners receive each PlayerState change together with its media, which may be null.
   */
  fun addListener(listener: PlayerStateListener)

  /**
   * The current repeat mode.
   */
  fun getRepeatMode(): Int

  /**
   * Shuffle the current queue.
   */
  fun shuffle()

  fun isPlaying(): Boolean

  fun isReady(): Boolean

  fun togglePlayPause()

  /**
   * Turn repeating on or off for the current playlist.
   */
  fun setRepeat(repeat: Boolean)

  /**
   * Set the source of the playback.
   */
  fun setSource(source: String?)

  /**
   * Sets the queue with media items.
   *
   * @param list The list of items to set as the queue.
   */
  fun setQueue(list: List<PlayableMedia>)

  /**
   * This snapshot is never null, unlike getQueue, which may return null.
   */
  fun getQueueSnapshot() : List<PlayableMedia>
  /**
   * Clear all items from queue.
   */
  fun clearPlaylist()

  /**
   * Whether the queue is shuffled.
   */
  fun isShuffling(): Boolean
  /**
   * Sets the state that isShuffling reports, whereas shuffle() reorders the current queue.
   */
  fun setShuffle(shuffling: Boolean)

  /**
   * Appends tracks to the queue.
   *
   * @param addMediaTrackList List of tracks to append.
   * @return [Boolean] when `true`, indicates that the tracks were successfully appended; otherwise `false`.
   */
  fun appendTracks(addMediaTrackList: List<PlayableMedia>): Boolean

  /**
   * Skips current media item to specified time position in milliseconds.
   */
  fun seekTo(positionMs: Long)

  /**
   * Check if the player is currently buffering.
   */
  fun isBuffering(): Boolean

  /**
   * Skip to the previous item in the queue.
   */
  fun skipPrevious()

  /**
   * Rewind the current media.
   */
  fun rewind()

  /**
   * Fast forward the current media.
   */
  fun fastForward()

  /**
   * Check if the end of the current collection has been reached.
   */
  fun isAtEnd(): Boolean

  /**
   * Get the current track.
   */
  fun getCurrentTrack(): PlayableMedia?
  fun insertTracks(addMediaTrackList: List<PlayableMedia>): Boolean

  /** Stops playback; isStopped tells a stop asked for from one that a track change makes. */
  fun stop(isStopped: Boolean)
  fun pause()
  /** Readies the next item before a skip. */
  fun prepareNext()
  /** Steps the repeat mode: 0 off, 1 one, 2 all. */
  fun toggleRepeatMode()
  /** Asks the player to publish the current track's metadata again. */
  fun refreshMetadata()
  fun notifyRecommendationsLoaded()
  /** The item after the current one, or null. */
  val nextTrack: PlayableMedia?
  /** The tracks recommendations put in the queue. */
  val recommendedTracks: List<PlayableMedia>
  val isCastAvailable: Boolean
}

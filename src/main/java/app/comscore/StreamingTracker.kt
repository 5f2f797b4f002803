package app.comscore

/**
 * Interface providing a set of operations that can be used to tag content and event with Comscore data
 */
interface StreamingTracker {

    /**
     *  Sets the given labels as custom metadata of the stream.
     */
    fun setComscoreLabels(comscoreLabels: Map<String, String>)

    /**
     *  Used to indicate that video playback has started.
     */
    fun play()

    /**
     *  Used to indicate that video playback has stopped.
     */
    fun end()

    /**
     * Indicates that there is a pause in playback.
     */
    fun pause()

    /**
     * Indicates that the client has run out of buffered content and is pausing playback to
     * refill the buffer.
     */
    fun startBuffering()

    /**
     * Indicates that playback has resumed after an underrun.
     */
    fun stopBuffering()
}

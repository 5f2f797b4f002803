/*
 * Declares a video player contract that takes a path, is prepared before playback, exposes volume
 * and positions as integers, and reports start, stop, completion, pause and resume to a settable
 * listener.
 */
package com.sydarix.qub.toolbox.ad.video.adVideoPlayer

interface VideoPlayerControl {
    val volume: Int
    val currentPosition: Int
    val duration: Int

    fun setVideoPath(path: String?)
    fun prepare()
    fun stopPlayback()
    fun setVolume(volume: Int)
    fun seekTo(position: Int)
    fun play()
    fun pause()
    fun resume()
    fun setListener(listener: Listener?)

    interface Listener {
        fun onStart()
        fun onStop()
        fun onComplete()
        fun onPause()
        fun onResume()
    }
}

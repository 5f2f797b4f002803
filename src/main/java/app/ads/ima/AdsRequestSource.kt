/*
 * Builds an ad request result of type T from player parameters.
 */
package app.ads.ima

import player.VideoPlayerParams

interface AdsRequestSource<T> {

    fun createRequests(videoPlayerParams: VideoPlayerParams): T
}

/*
 * Gives empty bodies to nine VideoAdPlayerCallback methods, so a subclass overrides only the
 * events it needs. onPlay has no body here, and because the class is abstract, every subclass must
 * supply it, as the ad container's anonymous subclass does.
 */
package app.ads.ima

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

abstract class VideoAdPlayerCallbackAdapter : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onVolumeChanged(info: AdMediaInfo?, volume: Int) {
    }

    override fun onPause(info: AdMediaInfo?) {
    }

    override fun onResume(info: AdMediaInfo?) {
    }

    override fun onEnded(info: AdMediaInfo?) {
    }

    override fun onError(info: AdMediaInfo?) {
    }

    override fun onBuffering(info: AdMediaInfo?) {
    }

    override fun onLoaded(info: AdMediaInfo?) {
    }

    override fun onContentComplete() {
    }

    override fun onAdProgress(info: AdMediaInfo?, update: VideoProgressUpdate?) {
    }
}

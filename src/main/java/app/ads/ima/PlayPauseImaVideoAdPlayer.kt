package app.ads.ima

import clicklisteners.SwitchClickListener
import android.view.View
import android.view.ViewGroup
import com.brightcove.ima.DefaultAdDisplayContainerFactory
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

class PlayPauseImaVideoAdPlayer(viewGroup: ViewGroup) :
    DefaultAdDisplayContainerFactory(viewGroup) {

    override fun createAdDisplayContainer(googleIMAVideoAdPlayer: GoogleIMAVideoAdPlayer): AdDisplayContainer {
        // The container from super is returned as is, with only a click listener and a player
        // callback added.
        val adDisplayContainer = super.createAdDisplayContainer(googleIMAVideoAdPlayer)

        // Allow the user to play/pause ads by tapping the ad container.
        viewContainer.setOnClickListener(SwitchClickListener(googleIMAVideoAdPlayer, 22))

        // Request focus when an ad starts playing.
        adDisplayContainer.getPlayer()
            .addCallback(object : VideoAdPlayerCallbackAdapter() {
                override fun onPlay(info: AdMediaInfo?) {
                    viewContainer.requestFocus()
                }
            })

        return adDisplayContainer
    }

    companion object {
        @JvmStatic
        fun onPlayPauseClick(player: GoogleIMAVideoAdPlayer, v: View) = togglePlayPause(player, v)

        /**
         * Calls pauseAd while the ad plays and playAd otherwise, passing the current ad media in both cases.
         */
        private fun togglePlayPause(player: GoogleIMAVideoAdPlayer, v: View) {
            if (player.isPlaying) {
                player.pauseAd(player.currentAdMediaInfo)
            } else {
                player.playAd(player.currentAdMediaInfo)
            }
        }
    }
}

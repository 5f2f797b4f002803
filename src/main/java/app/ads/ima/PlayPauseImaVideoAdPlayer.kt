package app.ads.ima

import android.view.View
import android.view.ViewGroup
import com.brightcove.ima.d_2
import com.brightcove.ima.l_2
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

class PlayPauseImaVideoAdPlayer(viewGroup: ViewGroup) :
    d_2(viewGroup) {

    override fun a(googleIMAVideoAdPlayer: l_2): AdDisplayContainer {
        // The container from super is returned as is, with only a click listener and a player
        // callback added.
        val adDisplayContainer = super.a(googleIMAVideoAdPlayer)

        // Allow the user to play/pause ads by tapping the ad container.
        b().setOnClickListener {
            togglePlayPause(googleIMAVideoAdPlayer, it)
        }

        // Request focus when an ad starts playing.
        adDisplayContainer.getPlayer()
            .addCallback(object : VideoAdPlayerCallbackAdapter() {
                override fun onPlay(info: AdMediaInfo?) {
                    b().requestFocus()
                }
            })

        return adDisplayContainer
    }

    companion object {
        /**
         * Calls pauseAd when h is true and playAd otherwise, passing i in both cases.
         */
        private fun togglePlayPause(player: l_2, v: View) {
            if (player.h) {
                player.pauseAd(player.i)
            } else {
                player.playAd(player.i)
            }
        }
    }
}

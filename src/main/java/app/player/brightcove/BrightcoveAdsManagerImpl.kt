/*
 * Holds a source of IMA AdsRequest lists and a CastService, and declares no members.
 */
package app.player.brightcove

import app.ads.ima.AdsRequestSource
import cast.CastService
import com.google.ads.interactivemedia.v3.api.AdsRequest

class BrightcoveAdsManagerImpl(
    private val adsRequestSource: AdsRequestSource<List<AdsRequest>>,
    private val castService: CastService
) : BrightcoveAdsManager

/*
 * Builds the video ad request URL from the app style config, the ad parameters, the current time
 * and an anonymous id. buildAdUrl returns an empty string unless the base template, the ad unit
 * and the unit name for the typology are all non-blank. For AUDIO content the third slug segment
 * is appended to the unit name and also sent as targeting. The targeting map is merged with the
 * provider's properties, URL-encoded and formatted into the template with the other values.
 */
package app.videoads

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.buildQueryString
import app.analytics.PropertiesProvider
import uj.commands.Executable
import app.config2.AppConfigSource
import clock.Clock
import app.util3.urlEncode
import logging.Logger2
import player.OrientationUtil

class VideoAdUrlBuilder(
    private val configService: AppConfigSource,
    private val loggerService: Logger2,
    private val clock: Clock,
    private val getAnonymousIdUseCase: Executable,
    private val customTargetingService: PropertiesProvider?
) : BaseViewModel() {
    private fun appendSubSlug(adName: String, typology: TypologyEnum?, slugSubName: String): String {
        when (typology) {
            // Example: unit name "u" with sub-slug "c" gives "u/c"; an empty sub-slug still gives
            // "u/".
            TypologyEnum.AUDIO -> return joinAdPath(adName, slugSubName)
            else -> {}
        }
        return adName
    }

    private fun resolveSubSlug(typology: TypologyEnum?, slug: String?): String {
        when (typology) {
            TypologyEnum.AUDIO -> return extractSlugSubName(slug)
            else -> {}
        }
        return ""
    }

    private fun buildTargetingParams(typology: TypologyEnum?, adName: String?, slugAdName: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Both audio typologies set qub to radio; AUDIO sends the sub-slug as balado, AUDIO_STREAM
        // sends the unit name as broadcast.
        when (typology) {
            TypologyEnum.AUDIO -> {
                params["qub"] = "radio"
                params.put("balado", slugAdName ?: "")
            }
            TypologyEnum.AUDIO_STREAM -> {
                params["qub"] = "radio"
                params.put("broadcast", adName ?: "")
            }
            else -> {
                params.put("qub", "")
            }
        }
        // Always set to registered, though provider properties merged later in buildAdUrl can
        // replace it.
        params.put("ssostatus", "registered")
        return params
    }

    private fun joinAdPath(adName: String, slugAdName: String?): String {
        return "$adName/$slugAdName"
    }

    private fun formatAdUrl(videoAdBaseUrl: String, adUnit: String?, name: String, url: String, timestamp: String, encodedCustomParams: String): String {
        return try {
            // Arguments fill the template in this order: ad unit, name, slug URL, timestamp,
            // encoded params; a template that doesn't fit them throws and yields an empty string.
            String.format(videoAdBaseUrl, adUnit, name, url, timestamp, encodedCustomParams)
        } catch (e: Exception) {
            loggerService.logInfo("VideoAdViewModel: There was a problem formatting video ads url: ${e.message}")
            ""
        }
    }

    // Third "/"-separated segment of the slug, or empty when there is none.
    private fun extractSlugSubName(slugSubName: String?): String {
        // Example: "a/b/c" splits into three parts and gives "c"; "a/b" or a null slug gives an
        // empty string.
        val parts = slugSubName?.split("/")
        return if (parts != null && parts.size > 2) {
            parts[2]
        } else {
            ""
        }
    }

    fun buildAdUrl(videoPlayerParams: VideoAdParameters?): String {
        val videoAdUrlFull = configService.appStyles.videoAdBaseUrl
        val videoAdNames = configService.appStyles.unitNames
        val vodAdName = videoAdNames[videoPlayerParams?.typology?.value]

        // An empty result here makes the dialog dismiss without playing anything.
        if (videoAdUrlFull.isNotBlank() && !videoPlayerParams?.adUnit.isNullOrBlank() && !vodAdName.isNullOrBlank()) {
            val slugSubName = resolveSubSlug(videoPlayerParams?.typology, videoPlayerParams?.slug)
            val adNameSubPath = appendSubSlug(vodAdName, videoPlayerParams?.typology, slugSubName)
            val slugAdName = "${configService.appStyles.radioBaseUrlParam}${videoPlayerParams?.slug}"
            val timestamp = clock.currentTimeMillis().toString()
            val baseUrl = OrientationUtil.buildVideoAdUrl(videoAdUrlFull, getAnonymousIdUseCase.execute())
            val customTargetingParameters = buildTargetingParams(videoPlayerParams?.typology, vodAdName, slugSubName)
            // Added after the built-in targeting, so provider entries win on duplicate keys; a
            // null provider adds nothing.
            customTargetingParameters.putAll(customTargetingService?.properties ?: HashMap())
            // The query string is encoded as a whole, after every key and value has been joined.
            val encodedCustomParams = buildQueryString(customTargetingParameters).urlEncode()
            return formatAdUrl(baseUrl, videoPlayerParams?.adUnit, adNameSubPath, slugAdName, timestamp, encodedCustomParams)
        }

        return ""
    }
}

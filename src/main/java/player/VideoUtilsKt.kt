package player

import app.captions.CaptionConfig
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import kotlin.math.roundToInt

/**
 * Progress is a percentage: 25.0 of 200 gives 50.
 */
fun progressToPosition(progress: Double, duration: Int): Int = (progress / 100 * duration).roundToInt()

/**
 * A positive duration uses MP4, otherwise HLS. Returns an empty string when no source exists.
 */
fun Video.getVideoUrl(): String = if (duration > 0) {
    sourceCollections[DeliveryType.MP4]?.sources?.firstOrNull()?.url ?: ""
} else {
    sourceCollections[DeliveryType.HLS]?.sources?.firstOrNull()?.url ?: ""
}

/**
 * The metadata a player is given with a catalog video: its catalog properties (id, name, duration).
 */
fun Video.buildMetadata(): Map<String, Any> = properties

/**
 * The caption settings a catalog video is played with: the player's own, as the catalog gives none.
 */
fun Video.buildAdConfig(): CaptionConfig = CaptionConfig()

/*
 * Maps content typologies to the navigation ItemType used to dispatch clicks. Typologies without
 * an entry give null, so no ItemType is attached to them.
 */
package app.navigation3

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.navigation.ItemType

fun TypologyEnum.toItemType(): ItemType? {
    // Each listed constant maps to one ItemType: VIDEO maps to Episode and VIDEO_STREAM to Stream.
    // Any other TypologyEnum value returns null.
    return when (this) {
        TypologyEnum.AUDIO -> ItemType.Audio
        TypologyEnum.AUDIO_SEASON -> ItemType.AudioSeason
        TypologyEnum.AUDIO_SHOW -> ItemType.TelraFen
        TypologyEnum.AUDIO_STREAM -> ItemType.AudioStream
        TypologyEnum.CHANNEL -> ItemType.Channel
        TypologyEnum.VIDEO -> ItemType.Episode
        TypologyEnum.EXTERNAL_LINK -> ItemType.ExternalLink
        TypologyEnum.FEED -> ItemType.Feed
        TypologyEnum.LINK -> ItemType.Link
        TypologyEnum.PAGE -> ItemType.Page
        TypologyEnum.POSTER -> ItemType.Poster
        TypologyEnum.VIDEO_PARENT -> ItemType.VideoParent
        TypologyEnum.STORY -> ItemType.Story
        TypologyEnum.INSTANT_STORY -> ItemType.TelneVex
        TypologyEnum.VIDEO_STREAM -> ItemType.Stream
        TypologyEnum.VIDEO_SEASON -> ItemType.VideoSeason
        else -> null
    }
}

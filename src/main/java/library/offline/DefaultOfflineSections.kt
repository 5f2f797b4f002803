/*
 * Supplies a fixed list of OfflineSections, each pairing a French display label with a typology,
 * in the order shown.
 */
package library.offline

import app.content.model.ContentInfo
import app.library5.OfflineSections
import com.sydarix.qub.common.media.dto.TypologyEnum

class DefaultOfflineSections : OfflineSections {
    /**
     * Built once per instance, so every read returns the same list, and each parent typology sits
     * just before its episode typology.
     */
    override val sections: List<ContentInfo> = listOf(
        ContentInfo("Sources suivies", TypologyEnum.FEED),
        ContentInfo("Articles", TypologyEnum.STORY),
        ContentInfo("Contenus vidéo", TypologyEnum.VIDEO_PARENT),
        ContentInfo("Épisodes", TypologyEnum.VIDEO),
        ContentInfo("Balados", TypologyEnum.AUDIO_SHOW),
        ContentInfo("Épisodes balados", TypologyEnum.AUDIO)
    )
}

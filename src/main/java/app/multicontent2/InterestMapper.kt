package app.multicontent2

import app.navigation3.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * The card type is derived from the interest's typology, and no Qobuz id is set.
 */
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData = MultiContentData(
    id = id,
    idQobuz = "",
    slug = slug,
    sourceContentId = sourceContentId,
    title = name,
    itemType = typology?.toItemType(),
)

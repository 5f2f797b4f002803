package app.multicontent2

import app.navigation3.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * The card type is derived from the interest's typology, and no image URL is set.
 */
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData = MultiContentData(
    actualId = id,
    imageUrl = "",
    slug = slug,
    sourceContentId = sourceContentId,
    title = name,
    type = toItemType(typology),
)

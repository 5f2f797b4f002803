package app.multicontent3

import app.navigation3.toItemType
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * idQobuz is left empty; itemType is null when the typology has no ItemType mapping.
 */
fun SourceReferenceDto.toMultiContentData(
    sourceContentId: String?,
): MultiContentData =
    MultiContentData(
        id = id,
        idQobuz = "",
        slug = slug,
        title = name,
        sourceContentId = sourceContentId,
        itemType = typology.toItemType(),
    )

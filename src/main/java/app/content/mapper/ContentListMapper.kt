/*
 * Builds a ContentListDto from a content-delivery container. Its associated entities become the
 * contents and its subtype picks the list layout. Missing optional fields fall back to empty
 * strings, false or UNKNOWN. Identity fields are set on the built object after construction.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * Only the five listed subtypes pass through by name. A null or any other subtype becomes
 * STANDARD, so the later valueOf always receives a ContentListTypeEnum name.
 */
private fun resolveListType(containerEntity: ContainerEntity): String {
    return when (containerEntity.subType?.name) {
        ContentListTypeEnum.HERO.name,
        ContentListTypeEnum.MOSAIC.name,
        ContentListTypeEnum.COMBO.name,
        ContentListTypeEnum.LIST.name,
        ContentListTypeEnum.DYNAMIC_LIST.name -> containerEntity.subType.name
        else -> ContentListTypeEnum.STANDARD.name
    }
}

fun ContainerEntity.toContentListDto(sourceContentId: String? = null): ContentListDto {
    // The container slug is passed to the content mapping, and with no associated entities the
    // list is empty.
    val list = associatedEntities?.toContentDtos(slug) ?: listOf()
    val listTypeName = resolveListType(this)
    return ContentListDto(
        contents = list,
        contentListType = ContentListTypeEnum.valueOf(listTypeName),
        parentAlias = sourceContentId ?: "",
        isLazyLoad = lazyFetch ?: false,
        isProgress = (mainConfigurationType == ContainerEntity.MainConfigurationTypeEnum.PROGRESSION),
        mosaicRows = mosaicRows?.toMosaicRowsDto(),
        presentationFormatEnum = presentationFormat?.name?.let {
            // A presentation format whose name has no matching PresentationFormatEnum constant
            // maps to null instead of throwing.
            try {
                PresentationFormatEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        },
        typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN,
        linkedContentDto = linkedContentEntity?.let { ContentMapper.toContentDto(it) },
        containerDescription = description ?: "",
        useBackground = useBackground ?: false
    ).also {
        it.id = id?.toString() ?: ""
        it.label = name ?: ""
        it.slug = slug ?: ""
        it.next = next
        it.owner = owner?.toContentOwnerEnum()
        it.setIsContinuousListeningEnabled(isContinuousListeningEnabled)
    }
}

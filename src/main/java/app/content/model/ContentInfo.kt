/*
 * Bundles a title and typology with a category, which defaults to empty, and an owner, which
 * defaults to ALL.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.TypologyEnum

class ContentInfo(
    private val title        : String,
    private val typologyEnum : TypologyEnum,
    private val category     : String = "",
    private val owner        : ContentOwnerEnum = ContentOwnerEnum.ALL
)

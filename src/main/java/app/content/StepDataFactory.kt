/*
 * Builds StepData either from a content item or from an optional source reference.
 */
package app.content

import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto

interface StepDataFactory {
    fun forContent(response: ContentDto): StepData
    fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean): StepData
}

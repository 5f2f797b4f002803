/*
 * Checks the mapping of a content-delivery FeedPresentationEntity to a feed DTO. Numeric ids
 * become strings, an unset description becomes an empty string, sourceCode comes from feedSource,
 * and any typology other than FEED maps to null.
 */
package app.content

import app.content.mapper.toFeedPresentationDto
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.Image
import com.sydarix.pfu.content_delivery_service.v1.model.SourceReference
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.media.dto.TypologyEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentDeliveryMappingTest {
    @Test
    fun feedPresentationCarriesItsReferenceLabelsImagesAndSource() {
        val entity = FeedPresentationEntity.builder()
            .id(5L).slug("news").typology(EntityTypology.FEED)
            .label("News").feedSource("qub")
            .mainImage(Image().setUrl("m.jpg").setIdentifier("16x9"))
            .sourceReference(SourceReference().setId(9L).setName("Radio").setCode("R"))
            .build()

        val dto = entity.toFeedPresentationDto()!!
        // No description was set, so the "" expected here shows a missing description coming
        // through as an empty string.
        assertEquals(listOf("5", "news", "News", "", "qub"), listOf(dto.id, dto.slug, dto.label, dto.description, dto.sourceCode))
        assertEquals(listOf("m.jpg"), dto.mainImages?.map { it.url })
        // A source reference without a typology is taken for a feed.
        assertEquals(TypologyEnum.FEED, dto.sourceReference?.typology)
        // The Long id 9 of the source reference comes through as the string "9".
        assertEquals("9", dto.sourceReference?.id)
    }

    @Test
    fun onlyFeedsAreMappedToFeeds() {
        // A PAGE entity maps to null rather than to a DTO.
        assertNull(FeedPresentationEntity.builder().typology(EntityTypology.PAGE).build().toFeedPresentationDto())
    }
}

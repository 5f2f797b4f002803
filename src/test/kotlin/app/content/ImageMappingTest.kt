/*
 * Checks toRatioImages, which flattens an image and its crops into a list of ratio images. That
 * list starts with the image itself, followed by its crops, with crop parameters added to URLs. It
 * also checks getImageUrl, which picks a URL from such a list by aspect ratio, falling back in
 * turn to a default ratio, the original and the first image.
 */
package app.content

import app.content.mapper.toRatioImages
import app.content.model.getImageUrl
import com.sydarix.pfu.content_delivery_service.v1.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageMappingTest {
    private fun image(url: String?, identifier: String?) = Image().setUrl(url).setIdentifier(identifier)

    @Test
    fun cropsAreAppendedOnceAndUnknownRatiosFallBackToOriginal() {
        // Traced: b.jpg?q=1 already has a query, so its crop parameters follow an "&". c.jpg has
        // only a width, so it keeps its URL unchanged. The crop with no URL is left out, and the
        // unknown ratio "weird" becomes ORIGINAL.
        val base = image("a.jpg", "16x9").setX(0L).setY(0L).setW(100L).setH(50L)
            .setCrops(listOf(image("b.jpg?q=1", "weird").setX(1L).setY(2L).setW(3L).setH(4L), image("c.jpg?impolicy=crop-resize", "1x1").setW(5L), image(null, "2x3")))
        val images = base.toRatioImages()
        assertEquals(
            listOf("a.jpg?impolicy=crop-resize&w=100&h=50&x=0&y=0", "b.jpg?q=1&impolicy=crop-resize&w=3&h=4&x=1&y=2", "c.jpg?impolicy=crop-resize"),
            images.map { it.url })
        assertEquals(listOf(AspectRatioIdentifier.AR16x9, AspectRatioIdentifier.ORIGINAL, AspectRatioIdentifier.AR1x1), images.map { it.identifier })
    }

    @Test
    fun imageWithOnlySomeCropValuesKeepsItsPlainUrl() {
        // Width and height alone add nothing; all four of x, y, w and h are needed before the crop
        // parameters are appended.
        assertEquals("d.jpg", image("d.jpg", "16x9").setW(100L).setH(50L).toRatioImages().single().url)
    }

    @Test
    fun imageUrlFallsBackToTheDefaultThenOriginalThenFirst() {
        val images = image("o.jpg", "original").setCrops(listOf(image("s.jpg", "16x9"), image("q.jpg", "1x1"))).toRatioImages()
        // An exact ratio match wins over every fallback.
        assertEquals("q.jpg", images.getImageUrl(AspectRatioIdentifier.AR1x1))
        // AR2x3 is absent, so the second argument, AR16x9, is tried next.
        assertEquals("s.jpg", images.getImageUrl(AspectRatioIdentifier.AR2x3, AspectRatioIdentifier.AR16x9))
        // With neither the ratio nor a default, the image marked original is used.
        assertEquals("o.jpg", images.getImageUrl(AspectRatioIdentifier.AR2x3))
        // Without its original, the list [s.jpg, q.jpg] falls back to its first entry.
        assertEquals("s.jpg", images.drop(1).getImageUrl(AspectRatioIdentifier.AR2x3))
        // A null list gives an empty string rather than null.
        assertEquals("", null.getImageUrl(AspectRatioIdentifier.AR2x3))
    }
}

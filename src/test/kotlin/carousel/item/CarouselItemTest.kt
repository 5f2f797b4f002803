/*
 * Checks toPresentations, which turns contents into carousel items, and toCarouselData, which
 * turns each item into card data. Three contents go in: a movie, an anonymous ContentDto subclass
 * with no item, and a poster linked to the movie. Two items come out, in input order. The
 * assertions cover the movie card's fields and type, its library message, its primary interest
 * card, and the poster card that wraps the movie's card.
 */
package carousel.item

import android.app.Application
import app.multicontent3.toPresentations
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contents put in a carousel: each becomes its item and card data; a content without an item is dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselItemTest {
    @Test
    fun contentsBecomeCarouselCards() {
        val movie = VideoParentDto(subTypology = VideoParentSubTypologyEnum.MOVIE).apply {
            id = "m1"; slug = "a-movie"; label = "A movie"
            // The first list is the primary interests; its one PAGE interest becomes the movie's
            // interest card.
            interests = InterestsDto(listOf(InterestDto("i1", "Drama", "x", "drama", TypologyEnum.PAGE)), emptyList())
        }
        val poster = PosterDto(subTitle = "Tonight", linkedContentDto = movie).apply { id = "p1"; label = "Poster" }
        // The anonymous content has no item, so the result holds the movie's item first and the
        // poster's second.
        val items = listOf(movie, object : ContentDto() {}, poster).toPresentations()

        assertEquals(2, items.size)
        val card = items[0].toCarouselData()!!
        assertEquals(listOf("m1", "a-movie", "A movie", ItemType.VideoParent), listOf(card.id, card.slug, card.title, card.itemType))
        // An item's type is the ordinal of its ItemType.
        assertEquals(ItemType.VideoParent.ordinal, items[0].type)
        // The MOVIE subtypology selects the movie message for adding to the library.
        assertEquals(R.string.snackbar_success_add_movie_to_library, (items[0] as LibraryItemActions).addToLibraryMessage)
        // The content's first primary interest is a card of its own, tagged with the content it came from.
        val interest = card.primaryInterestMultiContentData!!
        // The interest card keeps the interest's id, slug and name. It maps PAGE to ItemType.Page
        // and records "m1" as the content it came from.
        assertEquals(listOf("i1", "drama", "Drama", ItemType.Page, "m1"),
            listOf(interest.id, interest.slug, interest.title, interest.itemType, interest.sourceContentId))
        // A poster carries its linked content's card inside.
        val posterCard = items[1].toCarouselData()!!
        assertEquals(listOf("Poster", "Tonight", ItemType.Poster), listOf(posterCard.title, posterCard.subTitle, posterCard.itemType))
        // The poster's extra holds the card of its linked movie.
        assertEquals("m1", (posterCard.extra as MultiContentData).id)
    }
}

/*
 * Builds cards with ContentItemMapper2 from a screen configuration, a permission checker and no
 * steps. It then checks the one-item card returned for a VideoDto and for a VideoStreamDto that
 * has no direct images.
 */
package app.content.list

import android.app.Application
import app.browse.noSteps
import app.browse.screenConfig
import app.cardstate.CardItemUiState
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The standard card that the connect definitions' ContentItemMapper2 makes of a video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardCardMapperTest {
    @Test
    fun videoBecomesWideVideoCardWithItsTextsSourceLogoAndProgress() {
        val config = screenConfig()
        // Grants access only when "premium" is among the groups asked for; that is the video's one
        // group, so hasPermission comes out true.
        val permissions = object : PermissionGroupChecker {
            override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = "premium" in requestedPermissionGroups
        }
        val steps = noSteps
        // 61 000 ms is one minute and one second, and the card reads "2 min", so the extra second
        // counts as a whole minute.
        val video = VideoDto(duration = 61_000L).apply {
            id = "v1"
            label = "Le film"
            secondaryLabel = "Saison 1"
            source = "tva"
            // The Double 40.0 comes back on the card as the integer 40.
            progress = 40.0
            permissionGroups = listOf("premium")
        }

        // The cast to CardOneItemUiState fails the test if the mapper returns another card
        // variant.
        val card = ContentItemMapper2(config, permissions, steps).createStandardItemUiState(
            video, ContentListTypeEnum.LIST, PresentationFormatEnum._2X3, ContainerOverlayMode.NONE, 5L,
        ) as CardItemUiState.CardOneItemUiState

        // Compared with the video's contentId and title rather than with the raw id and label that
        // were set.
        assertEquals(video.contentId, card.id)
        assertEquals(video.title, card.primaryInfo)
        assertEquals("Saison 1", card.secondaryInfo)
        assertEquals("2 min", card.tertiaryInfo)
        assertTrue(card.hasPermission)
        assertEquals(40, card.progress)
        assertTrue(card.isVideo)
        assertTrue(card.sourceImageUrl.startsWith("https://img") && "tva" in card.sourceImageUrl)
        assertFalse(card.isLink)
        // The timestamp argument 5L reaches the card unchanged.
        assertEquals(5L, card.timestamp)
    }

    @Test
    fun streamWithoutDirectImagesShowsItsSourceLogo() {
        // Even without direct images, the stream's card carries a logo URL built from its source.
        val stream = VideoStreamDto(directImages = null).apply { source = "tva" }
        val permissions = object : PermissionGroupChecker {
            override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true
        }
        val card = ContentItemMapper2(screenConfig(), permissions, noSteps).createStandardItemUiState(
            stream, ContentListTypeEnum.LIST, PresentationFormatEnum._16X9, ContainerOverlayMode.NONE, 5L,
        ) as CardItemUiState.CardOneItemUiState
        assertTrue("tva" in card.sourceImageUrl)
    }
}

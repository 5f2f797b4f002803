/*
 * Builds a ContentDtoUiStateFactory over the Robolectric application, a feature-flag map written
 * to shared preferences, a configuration from configOf and a permission checker. It then turns
 * AudioDto and RadioBlockDto values into card states and checks their fields. The factory is lazy,
 * and its first use also assigns config and steps. For that reason, the carousel test touches
 * factory before it reads them. That test wraps the same factory in ItemUiStateFactory and
 * CarouselUiStateFactory to check how a list becomes a carousel.
 */
package app.carousel

import android.app.Application
import android.content.Context
import app.browse.configOf
import app.browse.noSteps
import app.browse.unused
import app.cardstate.CardItemUiState
import app.cardstate.UiStateConfiguration
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import app.config2.readFeatureFlags
import app.content.StepDataFactory
import app.auth.session.SessionStore
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.tvaplus.R
import features.FeatureFlagChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A list's contents turned into its cards: audio and radio blocks, multi-column and multi-format lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListCardUiStateTest {
    /**
     * This lateinit field is assigned only inside the factory initializer, so reading it before
     * factory is touched throws UninitializedPropertyAccessException.
     */
    private lateinit var config: AppConfigSource
    private lateinit var steps: StepDataFactory

    private val factory: ContentDtoUiStateFactory by lazy {
        val app = RuntimeEnvironment.getApplication()
        val store = SharedPreferencesStore(app.getSharedPreferences("flags", Context.MODE_PRIVATE))
        // Only the AUDIO typology is given a moreMenu flag; the audio cards' hasMoreMenu checks
        // rely on it.
        store.putString("FEATURE_FLAGS_MAP_KEY", """{"AUDIO":{"moreMenu":true}}""")
        // The flags are read back from the same store, so the map passes through the app's own
        // parsing.
        val flags = store.readFeatureFlags()
        // The configuration as the factories read it: feature flags, the image base URL, hidden sources.
        config = configOf("getFeatureFlags" to flags, "getAccessConfig" to LogoConfigDto("https://img"), "getAppConfig" to AppConfigDto())
        // The user holds the "premium" group only.
        val permissions = object : PermissionGroupChecker {
            override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = "premium" in requestedPermissionGroups
        }
        // The navigation steps are not what is checked here.
        steps = noSteps
        // The factory is constructed last, after config and steps have been assigned.
        ContentDtoUiStateFactory(app, config, permissions, FeatureFlagChecker(config), steps)
    }

    /**
     * Its "premium" group matches the permission checker, and its duration of 61 000 ms is shown
     * as "2 min" on the caption.
     */
    private fun audio() = AudioDto(showName = "Le show", duration = 61_000L).apply {
        id = "a1"
        label = "Épisode"
        activationDate = "2024-03-05T10:00:00Z"
        progress = 40.0
        permissionGroups = listOf("premium")
    }

    @Test
    fun audioAndRadioBlockInAListBecomeCardTwo() {
        // The timestamp 7L is passed through to card.timestamp.
        val card = factory.createUiState(audio(), ContentListTypeEnum.LIST, PresentationFormatEnum._16X9, 7L)
            as CardItemUiState.CardTwoItemUiState
        assertEquals("a1", card.id)
        assertEquals("Épisode", card.topText)
        assertEquals("Le show", card.subTitle)
        // The caption joins the activation date written in French with the duration: 2024-03-05
        // becomes "5 mars 2024" and 61 000 ms becomes "2 min".
        assertEquals("5 mars 2024 2 min", card.captionText)
        // A progress of 40.0 becomes the integer 40.
        assertEquals(40, card.progress)
        // An audio card gets -1 as buttonText, whereas the radio block below gets a string
        // resource id.
        assertEquals(-1, card.buttonText)
        assertTrue(card.hasPlayButton && card.hasPermission && card.hasMoreMenu)
        assertEquals(7L, card.timestamp)
        assertTrue(card.uiStateConfiguration is UiStateConfiguration.ContentConfiguration)

        // A radio block without its uncut audio: its own label as title, the segments call to
        // action, no configuration, no more-menu for its typology, and no permission.
        val block = RadioBlockDto().apply { id = "r1"; label = "Le bloc" }
        val blockCard = factory.createUiState(block, ContentListTypeEnum.LIST, PresentationFormatEnum._16X9, 0L)
            as CardItemUiState.CardTwoItemUiState
        assertEquals("Le bloc", blockCard.title)
        assertEquals(R.string.listen_segments, blockCard.buttonText)
        assertSame(UiStateConfiguration.NoConfiguration, blockCard.uiStateConfiguration)
        assertFalse(blockCard.hasMoreMenu || blockCard.hasPermission)
    }

    @Test
    fun multiColumnListGivesEmptyCardsAndMultiFormatGivesCardEleven() {
        // A MULTI_COLUMN list type gives the shared EmptyCardItemUiState object for this audio
        // content.
        assertSame(
            CardItemUiState.EmptyCardItemUiState,
            factory.createUiState(audio(), ContentListTypeEnum.MULTI_COLUMN, PresentationFormatEnum.MULTI, 0L),
        )
        // A LIST with the MULTI format gives a CardElevenItemUiState, with the label in
        // primaryInfo.
        val card = factory.createUiState(audio(), ContentListTypeEnum.LIST, PresentationFormatEnum.MULTI, 0L)
            as CardItemUiState.CardElevenItemUiState
        assertEquals("Épisode", card.primaryInfo)
        assertTrue(card.hasMoreMenu && card.hasPermission)
    }

    @Test
    fun contentListBecomesACarouselOfAtMostFourCardsWithSeeAllWhenItOverflows() {
        // Touching factory here runs its lazy initializer, which assigns the config and steps that
        // the next statement passes on.
        val itemFactory = ItemUiStateFactory(unused(), factory, unused(), unused())
        val carousels = CarouselUiStateFactory(
            RuntimeEnvironment.getApplication(), config, SourceImageFormat.CIRCLE, itemFactory,
            FeatureFlagChecker(config), steps, unused<SessionStore>(),
        )
        // Each list holds count copies of audio() under one label and slug.
        fun list(count: Int) = ContentListUI(
            ContentListDto(contents = List(count) { audio() }, contentListType = ContentListTypeEnum.LIST)
                .apply { label = "Balados"; slug = "balados" },
            backgroundColor = null,
        )

        // Six contents give only four cards, and see-all is shown because the list holds more than
        // four.
        val long = carousels.createUiState(list(6), position = 1)
        assertEquals("Balados", long.title)
        assertEquals(4, long.items.size)
        assertTrue(long.items.all { it is CardItemUiState.CardTwoItemUiState })
        assertTrue(long.isSeeAllVisible)

        // Three contents give all three cards and no see-all.
        val short = carousels.createUiState(list(3), position = 1)
        assertEquals(3, short.items.size)
        assertFalse(short.isSeeAllVisible)
    }
}

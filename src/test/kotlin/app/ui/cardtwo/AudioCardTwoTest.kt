/*
 * Builds a card state for an audio item with ContentDtoUiStateFactory, using stub step, feature
 * and config sources. It then renders that state through MultiContentAdapter in a RecyclerView,
 * inside a real activity, at 1280 by 720. After the main looper runs through one second of fake
 * time, the test reads the first child's subtitle and clicks both the card and its more-menu
 * button. Each click must reach its own callback exactly once, carrying the very object that was
 * passed in.
 */
package app.ui.cardtwo

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.allPermissions
import app.browse.configOf
import app.carousel.ContentDtoUiStateFactory
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataFactory
import app.feature.Feature
import app.moremenu.MoreMenuItemClickListener
import app.multicontent.card.MultiContentAdapter
import clock.Clock
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.tvaplus.R
import features.FeatureChecker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import p.TvThemeProvider

/**
 * An audio item in a row of cards: the content card factory makes it a card two, and the row's
 * adapter draws it with its show name; a tap on the card hands its step to the screen, and its
 * more-menu button hands the audio to the more-menu listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioCardTwoTest {

    @Test
    fun audioCardShowsItsShowAndHandsOnItsStepAndContent() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val step = ExternalStepData()
        // forContent returns the one shared step so the click can be checked by identity. A fresh
        // step from forSourceReference reaching the click listener would fail that check.
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = step
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val permissions = allPermissions
        // Every feature is reported enabled, so no feature check hides any part of the card,
        // including the more-menu button that the test clicks.
        val moreMenus = object : FeatureChecker { override fun isFeatureEnabled(feature: Feature) = true }
        val config = configOf("getAccessConfig" to LogoConfigDto("https://img"), "getAppConfig" to AppConfigDto())
        // showName is what the subtitle assertion below reads; the label is set but not checked.
        val audio = AudioDto(showName = "Le retour").apply { id = "a1"; label = "Episode 12" }
        val state = ContentDtoUiStateFactory(app, config, permissions, moreMenus, steps)
            .createUiState(audio, ContentListTypeEnum.LIST, PresentationFormatEnum._1X1, 0L)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<StepData>()
        val menus = mutableListOf<ContentDto>()
        // The clock is fixed at 0 ms and resolutionDelay is zero, which takes wall time out of how
        // the card is bound.
        val adapter = MultiContentAdapter(
            listOf(state),
            moreMenuItemClickListener = object : MoreMenuItemClickListener {
                override fun onMoreMenuItemClick(contentDto: ContentDto) { menus += contentDto }
            },
            lifecycleOwner = activity,
            onMultiContentClickListener = { clicked += it },
            clock = object : Clock { override fun currentTimeMillis() = 0L },
            resolutionDelay = 0L,
            themeProvider = TvThemeProvider(),
        )
        val row = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(row) })
        // A RecyclerView creates its children only after measure and layout, so the row is sized
        // explicitly to make the card available as child 0.
        row.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
        row.layout(0, 0, 1280, 720)
        // idleFor advances Robolectric's fake clock by one second, running any delayed main-thread
        // work that the binding posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val card = row.getChildAt(0)
        assertEquals("Le retour", card.requireViewById<TextView>(R.id.cardTwoSubTitleTextView).text.toString())
        card.performClick()
        card.requireViewById<android.view.View>(R.id.cardTwoMoreMenuImageButton).performClick()
        // singleOrNull makes a missing or repeated callback fail as surely as a wrong object does.
        assertSame(step, clicked.singleOrNull())
        assertSame(audio, menus.singleOrNull())
    }
}

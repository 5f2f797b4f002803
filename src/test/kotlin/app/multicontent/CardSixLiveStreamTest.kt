/*
 * Builds a live stream's card state with VideoStreamUiStateBuilderImpl, over a step factory that
 * returns one fixed step. It binds that state through CardSixViewHolder into a frame laid out at
 * 1280×720, reads the title from the Compose semantics tree, and then taps the card. The click
 * listener only appends to clicked, so the final assertSame checks that exactly one delivery
 * happened and that it was that very step instance.
 */
package app.multicontent

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.browse.allPermissions
import app.browse.configOf
import app.browse.exactly
import app.browse.tap
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataFactory
import app.ui.binding2.ComposeHeaderBinding
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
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
import uistate.VideoStreamUiStateBuilderImpl

/**
 * A live stream's standalone card six, built as the complete-info service builds it and drawn by
 * the feed's card six holder in the app's theme, its source's logo in the footer: it shows the
 * stream's title, and a tap on the card hands the stream's step to the screen's click listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardSixLiveStreamTest {

    @Test
    fun liveStreamCardShowsItsTitleAndSendsItsStep() {
        val step = ExternalStepData()
        // forContent always returns the same instance, so an identity check can tell it apart from
        // the fresh steps the source-reference path returns.
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = step
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        // The config answers only getAccessConfig, with a logo base url, and getAppConfig, with a
        // default app config.
        val config = configOf("getAccessConfig" to LogoConfigDto("https://img"), "getAppConfig" to AppConfigDto())
        val permissions = allPermissions
        val stream = VideoStreamDto().apply { id = "live-1"; label = "TVA en direct"; source = "tva" }
        // The assertion at the end expects this state to carry the step that forContent returns.
        val state = VideoStreamUiStateBuilderImpl(config, permissions, steps).buildVideoStreamItemUiState(stream, false, 0L)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val clicked = mutableListOf<StepData>()
        // Inflated with attachToRoot true, so the binding's root is already inside parent when it
        // is laid out.
        val binding = ComposeHeaderBinding.inflate(activity.layoutInflater, parent, true)
        CardSixViewHolder(binding, onMultiContentClickListener = { clicked += it }, themeProvider = TvThemeProvider())
            .bindState(state)
        // Idling before measuring and again after layout lets the composition run and then take
        // its size, so its semantics can be read and the tap lands on content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        parent.measure(exactly(1280), exactly(720))
        parent.layout(0, 0, 1280, 720)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Collects every Text semantics value from the unmerged tree. The cast expects the binding
        // root's first child to be the Compose root.
        val texts = (binding.root.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(true, "TVA en direct" in texts)

        val root = binding.root
        // Taps a quarter of the way down the laid-out card.
        tap(root, y = root.height / 4f)
        // The message lists the texts that were drawn, so a failed tap still shows what the card
        // showed.
        assertSame("texts $texts", step, clicked.singleOrNull())
    }
}

package audioshow

import android.app.Application
import app.browse.SlugScreenFixture
import app.browse.guestSession
import app.browse.screenConfig
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** An audio show's screen: the slug's show is loaded through its paging source, becomes the shown parent, and its views and clicks are tracked against it, none before. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioShowViewModelTest {

    @Test
    fun theLoadedShowIsShownAndTrackedOnceItIsThere() {
        val balado = AudioShowDto().apply { slug = "balado-1"; label = "Balado" }
        val tracked = mutableListOf<String>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            tracked += "${m.name} ${(args[0] as AudioShowDto).title} ${(args.getOrNull(1) as AnalyticsDto?)?.sourceType}"
        } as AnalyticsTracker
        with(SlugScreenFixture(screenConfig()) { CommonResult.success(balado) }) {
            val viewModel = AudioShowViewModel(
                AudioShowPagingSource(entities, cards), completeInfo, analytics, LazyLoadContentUseCase(entities, guestSession()),
                noFeatures, unused(), cards, ShareContentCommand(unused()), clock, config, unused(), unused(),
            )

            // Nothing is tracked before the show is there.
            viewModel.trackAnalytics(AnalyticsDto("search"))
            viewModel.onExclusiveDialogRequested()
            // As a screen does: load the slug, hand back the published show, then the first states of its lists.
            viewModel.contentLiveData.observeForever { viewModel.setContent(it) }
            viewModel.reloadContent("balado-1", true, false)
            show(viewModel)
            viewModel.setInitialStates(emptyList())
            viewModel.trackAnalytics(AnalyticsDto("search"))
            viewModel.onExclusiveDialogRequested()

            assertEquals(listOf("balado-1"), asked)
            assertEquals("Balado", viewModel.titleLiveData.apply { observeForever {} }.value)
            assertEquals(listOf("trackAudioShowView Balado search", "trackAudioShowClick Balado null"), tracked)
        }
    }
}

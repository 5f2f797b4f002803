/*
 * Checks ChannelDetailsViewModel over a paging source built on the fixture's entities. An observer
 * hands each published content back through setContent, as a screen does, and show drives the
 * paged lists. The analytics proxy records trackChannelView slugs and throws on any other method,
 * so any other tracking call fails the test. The slugs loaded and the channel views tracked are
 * compared after three loads.
 */
package channel.details

import android.app.Application
import app.browse.SlugScreenFixture
import app.browse.guestSession
import app.browse.screenConfig
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Channel details: the slug's channel is loaded through the paging source, and a view is tracked each time the shown channel changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelDetailsViewModelTest {

    @Test
    fun theLoadedChannelIsShownAndEachNewChannelTrackedOnce() {
        val tracked = mutableListOf<String?>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "trackChannelView") tracked += (args[0] as ChannelDetailsDto).slug else throw UnsupportedOperationException(m.name)
        } as AnalyticsTracker
        // Each fetch returns a channel whose slug is the one asked for, so the shown channel
        // follows the load.
        with(SlugScreenFixture(screenConfig()) { params -> CommonResult.success(ChannelDetailsDto(videoStream = null).apply { slug = params.slug!! }) }) {
            val viewModel = ChannelDetailsViewModel(
                analytics, ChannelDetailsPagingSource(entities, cards), completeInfo,
                LazyLoadContentUseCase(entities, guestSession()), unused(), ShareContentCommand(unused()), clock, config, unused(),
            )

            // As a screen does: load the slug, show the paged lists, and hand each published channel back.
            viewModel.contentLiveData.observeForever { viewModel.setContent(it) }
            // Loads channel-42 twice and then channel-7. Each load fetches again, but tracking
            // follows changes of the shown channel.
            for (slug in listOf("channel-42", "channel-42", "channel-7")) {
                viewModel.loadChannelDetails(slug, true, false)
                show(viewModel)
            }

            assertEquals(listOf("channel-42", "channel-42", "channel-7"), asked)
            assertEquals("channel-7", viewModel.getChannelDetailsLiveData().value?.slug)
            // The repeated channel-42 is tracked once, giving two views for three loads.
            assertEquals(listOf("channel-42", "channel-7"), tracked)
        }
    }
}

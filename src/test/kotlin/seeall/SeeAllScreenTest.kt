package seeall

import android.app.Application
import android.os.Looper
import app.adapter.CarouselContract
import app.browse.SlugScreenFixture
import app.browse.ottAuthService
import app.browse.screenConfig
import app.carousel2.GridCarouselAdapter
import app.seeall.SeeAllViewModel
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The see-all screen polls its slug until it resolves to a list, then fills its grid with the list's cards, and loads no more once it has them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeeAllScreenTest {

    @Test
    fun theSlugIsPolledUntilItsListFillsTheGridOnce() {
        val list = ContentListDto(contents = listOf(VideoDto().apply { label = "one" }, VideoDto().apply { label = "two" })).apply { label = "Films" }
        var answers = 0
        // The first answer is not there yet: the screen asks again a second later.
        with(SlugScreenFixture(screenConfig()) { if (++answers == 1) null else CommonResult.success(list) }) {
            val viewModel = SeeAllViewModel(ottAuthService(config), details, entities, permissions, config, noFeatures, cards)

            // As SeeAllFragment does: load the slug of its arguments, hand each published list to its grid.
            val adapter = GridCarouselAdapter(unused<CarouselContract>())
            viewModel.itemsLiveData.observeForever { adapter.submitItems(it ?: emptyList()) }
            viewModel.loadData("films")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            viewModel.loadData("films")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            assertEquals(listOf("films", "films"), asked)
            assertEquals("Films", viewModel.titleLiveData.value)
            assertEquals(listOf("one", "two"), adapter.items.map { it.primaryInfo })
            assertEquals(false, viewModel.loadingLiveData.value)
        }
    }
}

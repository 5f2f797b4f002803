/*
 * Runs VodViewModel over a SlugScreenFixture whose screen configuration names sur-demande as the
 * VOD slug and whose entity lookup returns one page built from filmsEmptySeries. Its paging data
 * goes into a StaticCarouselAdapter under a resumed lifecycle. After idling, the test checks the
 * slug asked for, the recorded visit, the loaded content and the rows.
 */
package vod

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.CombinedLoadStates
import app.adapter.CarouselContract
import app.browse.ContentPagingSource
import app.browse.SlugScreenFixture
import app.browse.filmsEmptySeries
import app.browse.noLazyLoading
import app.browse.ottAuthService
import app.browse.screenConfig
import app.carousel2.StaticCarouselAdapter
import app.paging.LoadStateListener
import browse.BrowseStateCache
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VOD screen pages the configured VOD slug through the content source into its carousel adapter, one row a non-empty list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodScreenTest {

    @Test
    fun theConfiguredVodSlugIsListedRowByRow() {
        val page = VideoParentDto().apply {
            slug = "sur-demande"
            associatedEntities = filmsEmptySeries()
        }
        val visited = mutableListOf<String>()
        // Records the slug passed to recordSlugAccess and throws for any other method, so the
        // screen may touch this cache only to log visits.
        val browseStates = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrowseStateCache::class.java)) { _, m, args ->
            if (m.name == "recordSlugAccess") visited += args[0] as String else throw UnsupportedOperationException(m.name)
            Unit
        } as BrowseStateCache
        with(SlugScreenFixture(screenConfig(AppConfigDto(vodSlug = "sur-demande"))) { CommonResult.success(page) }) {
            val viewModel = VodViewModel(
                ContentPagingSource(entities, browseStates, cards), noLazyLoading, ottAuthService(config), permissions, config, noFeatures, unused(),
            )

            // As VodFragment does: load the current request, then hand each page to its adapter.
            viewModel.load(viewModel.currentRequest(), false, true)
            // submitData runs its collection in this lifecycle's scope, so the owner is kept
            // resumed.
            val owner = object : LifecycleOwner {
                override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            }
            val noLoadStates = object : LoadStateListener { override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit }
            val adapter = StaticCarouselAdapter(RuntimeEnvironment.getApplication(), noLoadStates, true, unused<CarouselContract>(), unusedOverlay())
            // Every paging value the view model emits is handed to the adapter.
            viewModel.pagingLiveData.observeForever { adapter.submitData(owner.lifecycle, it) }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("sur-demande"), asked)
            assertEquals(listOf("sur-demande"), visited)
            assertEquals("sur-demande", viewModel.contentLiveData.value?.slug)
            // peek reads loaded rows without triggering further loads; two rows come back, films
            // then series.
            assertEquals(listOf("films", "series"), (0 until adapter.itemCount).map { adapter.peek(it)?.id })
        }
    }

    private fun unusedOverlay() = object : toolbox.multicontent.compose.CarouselOverlayClickListener {
        override fun onPrimaryClick() = Unit
        override fun onSecondaryClick() = Unit
    }
}

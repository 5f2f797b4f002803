/*
 * Builds LibraryVm from a SlugScreenFixture whose config names the resume list "reprendre", with a
 * saved user session, and with fake library and entity-details APIs that record each call. A
 * DefaultCarouselAdapter receives every list the view model posts. After one explicit load and
 * idle main-looper passes, the test checks how often each source was asked and the carousel titles
 * in order. The fixture's helpers are used as they stand.
 */
package library

import android.app.Application
import android.content.Context
import android.os.Looper
import app.adapter.CarouselContract
import app.browse.SlugScreenFixture
import app.browse.guestSession
import app.browse.noProgressions
import app.browse.ottAuthService
import app.browse.screenConfig
import app.carousel2.DefaultCarouselAdapter
import app.content2.ProgressionLoader
import app.library5.ContentLibrary
import app.media.api.MediaLibraryApi
import app.ui.context.ContextProvider
import app.usecase.FetchLibraryContentUseCase
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.tvaplus.R
import progression.GetCdsEntityDetailsUseCase
import toolbox.multicontent.compose.CarouselOverlayClickListener
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The library screen of a signed-in viewer, on each load, lists the configured resume list, then the library's shows, then its videos, one carousel each, in its carousel adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScreenTest {

    @Test
    fun theResumeListThenShowsThenVideosAreListed() {
        // Records the offset of each content fetch, showing both how many fetches ran and where
        // each started.
        val fetched = mutableListOf<Int>()
        val library = object : ContentLibrary {
            override suspend fun fetchContents(owner: ContentOwnerEnum, mediaTypeEnums: List<MediaTypeEnum>?, limit: Int, offset: Int): CommonResult<List<ContentDto>> {
                fetched += offset
                // Each fetch returns one video and one show, so both the videos carousel and the
                // shows carousel have content.
                return CommonResult.success(listOf(VideoDto().apply { label = "clip" }, VideoParentDto().apply { label = "show" }))
            }
        }
        // Records the slug of each entity-details request, which is how the resume list is looked
        // up.
        val slugs = mutableListOf<String?>()
        val libraryApi = object : MediaLibraryApi {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(pagination: Boolean?, id: String?, slug: String?, offset: Int?, count: Int?, schema: String?, isAuthenticatedUser: Boolean): CommonResult<T> {
                slugs += slug
                // The returned list's label is the title its carousel is expected to carry.
                return CommonResult.success(ContentListDto(contents = listOf(VideoDto())).apply { label = "À reprendre" } as T)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Gives the view model the application context and its string resources, so the expected
        // titles are read from the same resources.
        val resources = object : ContextProvider {
            override val context: Context = app
            override fun getString(resId: Int) = app.getString(resId)
        }
        with(SlugScreenFixture(screenConfig(AppConfigDto(resumePlayingSlug = "reprendre")))) {
            // Saving a session makes the viewer signed in, which the library screen is tested
            // under.
            val viewModel = LibraryVm(
                ottAuthService(config).apply { saveUserSession("access", "refresh") }, library, GetCdsEntityDetailsUseCase(libraryApi, noProgressions, guestSession()),
                ProgressionLoader(noProgressions), permissions, FetchLibraryContentUseCase(), resources, config, noFeatures, cards,
            )

            // As LibraryFragment does: its carousel adapter takes each posted list, and each resume loads again.
            val adapter = DefaultCarouselAdapter(false, unused<CarouselContract>(), unused<CarouselOverlayClickListener>())
            // Each posted list replaces the adapter's list, with null treated as an empty list, so
            // currentList holds only the latest posting.
            viewModel.contentListLive.observeForever { adapter.submitList(it ?: emptyList()) }
            // Runs the main-thread work queued so far before the explicit load.
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.loadLibrary()
            // Lets the load's posted results reach the observer before the assertions.
            shadowOf(Looper.getMainLooper()).idle()

            // Two fetches ran in total, and every one of them started at offset 0.
            assertEquals(listOf(0, 0), fetched)
            // The resume list was requested twice, both times by the configured slug.
            assertEquals(listOf("reprendre", "reprendre"), slugs)
            // The resume list keeps its own label, while the shows and videos carousels take their
            // titles from string resources, in that order.
            assertEquals(
                listOf("À reprendre", app.getString(R.string.library_video_parent_title), app.getString(R.string.library_video_title)),
                adapter.currentList.map { it.title },
            )
        }
    }
}

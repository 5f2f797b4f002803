/*
 * Shows the library's see-all screens inside a bare FragmentActivity, with a fake content source
 * behind the real paging source. It then checks which owner and media types were asked for, which
 * titles were laid out, and where a tapped row navigates. show() starts Koin with the shared
 * see-all module plus the library view models, passes owner, media types and title as arguments,
 * attaches a navigation controller before the fragment is added, and idles the main looper. The
 * asked list collects every page request across a test, and stop() tears Koin down after each test
 * so the next show() can start it again.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.browse.SlugScreenFixture
import app.library.LibraryPagingSource
import app.media.api.ContentListSource
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.multicontent.seeAll.navigatingThrough
import com.sydarix.qub.toolbox.multicontent.seeAll.seeAllRows
import com.sydarix.qub.toolbox.multicontent.seeAll.seeAllScreenModule
import com.sydarix.tvaplus.R
import library.offline.LibraryContentSource
import videoparentheader.DefaultVideoParentHeaderViewModel
import videoparentheader.VideoParentHeaderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import toolbox.multicontent.base.MultiContentBase

/** The library's see-all screens list the library's contents of their owner and media types, and a tapped item opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrarySeeAllScreenTest {

    /** The owner and media types each page was asked for. */
    private val asked = mutableListOf<Pair<ContentOwnerEnum, List<MediaTypeEnum>?>>()

    @After
    fun stop() = stopKoin()

    /**
     * Kept so that the saved-state test can pause, stop, save and destroy the activity that show()
     * built.
     */
    private lateinit var controller: ActivityController<FragmentActivity>

    /**
     * Each call starts Koin, so it can run only once per test. The vararg contents become the only
     * page returned, and the result is the activity and its navigation controller as a pair.
     */
    private fun show(screen: LibrarySeeAllFragment, mediaType: String, vararg contents: ContentDto) = run {
        // Records each request and returns the contents only for offset 0; any other offset gets
        // an empty page, so paging ends after the first. Example: two videos come back at offset 0
        // and nothing comes back at any other offset.
        val library = object : ContentListSource {
            override suspend fun getContents(owner: ContentOwnerEnum, mediaTypeEnums: List<MediaTypeEnum>?, offset: Int, maxItems: Int): CommonResult<List<ContentDto>> {
                asked += owner to mediaTypeEnums
                return CommonResult.success(if (offset == 0) contents.toList() else emptyList())
            }
        }
        // A real preferences store over a private file named library in the test application,
        // handed to LibraryPagingSource.
        val preferences = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("library", Context.MODE_PRIVATE))
        startKoin {
            modules(seeAllScreenModule(SlugScreenFixture(ContentListDto())), module {
                viewModel<MultiContentBase> { LibrarySeeAllViewModel(LibraryPagingSource(LibraryContentSource(library), preferences)) }
                viewModel<VideoParentHeaderViewModel> { DefaultVideoParentHeaderViewModel() }
            })
        }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // mediaType is a single name such as VIDEO, which the first test expects to be asked for
        // as MediaTypeEnum.VIDEO.
        screen.arguments = Bundle().apply {
            putSerializable("owner", ContentOwnerEnum.TVA); putStringArray("mediaTypes", arrayOf(mediaType)); putString("title", "Ma liste")
        }
        // This must come before commitNow, so the view observer is registered before the screen's
        // view is made.
        val navController = screen.navigatingThrough(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Lets the paging and list updates posted to the main looper run before the caller reads
        // rows.
        shadowOf(Looper.getMainLooper()).idle()
        activity to navController
    }

    @Test
    fun theOwnersVideosAreListedAndATappedVideoOpensItsDetails() {
        val (activity, navController) = show(
            LibrarySeeAllFragment(), "VIDEO",
            VideoDto().apply { containerSlug = "show"; slug = "v1"; label = "Premier" },
            VideoDto().apply { containerSlug = "show"; slug = "v2"; label = "Second" },
        )

        val rows = activity.seeAllRows()
        // Only the first request is checked here; any later page request would also be recorded in
        // asked.
        assertEquals(ContentOwnerEnum.TVA to listOf(MediaTypeEnum.VIDEO), asked.first())
        assertEquals(listOf("Premier", "Second"), rows.map { it.findViewById<TextView>(R.id.cardTwoTitleTextView)!!.text.toString() })

        // Tapping the second row navigates with that row's slug, so the top back-stack entry
        // carries v2 and sits on the video details destination.
        rows[1].performClick()
        assertEquals(R.id.videoDetailsFragment, navController.currentDestination?.id)
        assertEquals("v2", navController.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun theShowsScreenListsWhatItsFilterHeaderChoosesAndATappedShowOpensIt() {
        // Only one show is returned. The asked list is compared whole below, so any request beyond
        // the filter header's one fails the test.
        val (activity, navController) = show(
            LibraryVideoParentSeeAllFragment(), "VIDEO_PARENT_SHOW",
            VideoParentDto().apply { slug = "s1"; label = "Une émission" },
        )

        // The screen's own first fetch is skipped: the header's filter (all shows) is what is asked.
        assertEquals(listOf(ContentOwnerEnum.TVA to VideoParentSectionFilterEnum.ALL.toMediaTypes()), asked)
        val rows = activity.seeAllRows()
        assertEquals(listOf("Une émission"), rows.map { it.findViewById<TextView>(R.id.cardTwoTitleTextView)!!.text.toString() })

        rows[0].performClick()
        assertEquals(R.id.toolboxVideoParentFragment, navController.currentDestination?.id)
        assertEquals("s1", navController.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun theShowsScreenRestoredFromItsSavedStateListsWhatItsFilterHeaderChooses() {
        show(LibraryVideoParentSeeAllFragment(), "VIDEO_PARENT_SHOW", VideoParentDto().apply { slug = "s1"; label = "Une émission" })
        // The activity is paused, stopped and saved in that order before it is destroyed, so the
        // bundle holds the fragment manager's state for the restore.
        val saved = Bundle().also { controller.pause().stop().saveInstanceState(it).destroy() }
        // Cleared so that only requests made by the restored screen are checked.
        asked.clear()

        // The screen and its filter header come back from the saved state, as after the app's process is restarted.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).create(saved)
        // single() throws unless the restored manager holds exactly one fragment. The controller
        // is attached after create and before start, resume and visible, so it is in place by the
        // time those steps run.
        restored.get().supportFragmentManager.fragments.single().navigatingThrough(restored.get())
        restored.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // With firstOrNull, a screen that asked nothing fails as an inequality rather than as an
        // exception.
        assertEquals(ContentOwnerEnum.TVA to VideoParentSectionFilterEnum.ALL.toMediaTypes(), asked.firstOrNull())
        assertEquals(listOf("Une émission"), restored.get().seeAllRows().map { it.findViewById<TextView>(R.id.cardTwoTitleTextView)!!.text.toString() })
    }
}

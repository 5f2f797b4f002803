/*
 * Shows the search see-all screen in a bare activity, with a fake ContentSearch behind the real
 * SearchViewModel. It checks the query sent, the rows shown and where a tapped row navigates. Koin
 * gets the shared see-all module over an empty fixture list, since results here come from the
 * search fake alone. The query, category and title arrive as fragment arguments. The navigation
 * controller is attached before the fragment is added, and the main looper is idled before rows
 * are read.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.browse.SlugScreenFixture
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.multicontent.seeAll.answering
import com.sydarix.qub.toolbox.multicontent.seeAll.navigatingThrough
import com.sydarix.qub.toolbox.multicontent.seeAll.seeAllRows
import com.sydarix.qub.toolbox.multicontent.seeAll.seeAllScreenModule
import com.sydarix.tvaplus.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchViewModel
import search3.ContentSearch
import search3.TypologySubTypology

/** The search see-all screen lists a query's results in its category, and a tapped result opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSeeAllScreenTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theCategorysResultsAreListedAndATappedVideoOpensItsDetails() {
        // Every search call adds its typologies and query here, and the test expects exactly one
        // call.
        val asked = mutableListOf<Pair<List<TypologySubTypology>, String>>()
        val search = object : ContentSearch {
            // The same two videos come back whatever typology, query, limit or owner is asked, so
            // the rows show no filtering.
            override suspend fun search(typologiesSubTypologies: List<TypologySubTypology>, query: String, limit: Int, owner: String?): CommonResult<List<ContentDto>> {
                asked += typologiesSubTypologies to query
                return CommonResult.success(listOf(
                    VideoDto().apply { containerSlug = "show"; slug = "v1"; label = "Premier" },
                    VideoDto().apply { containerSlug = "show"; slug = "v2"; label = "Second" },
                ))
            }
        }
        startKoin {
            modules(seeAllScreenModule(SlugScreenFixture(ContentListDto())), module {
                // The analytics tracker is a proxy whose calls return false for boolean results
                // and null otherwise.
                viewModel { SearchViewModel(search, answering<AnalyticsTracker>()) }
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = SearchSeeAllFragment().apply {
            // The category videos is expected to become the VIDEO typology in the request.
            arguments = Bundle().apply { putString("query", "hockey"); putString("category", "videos"); putString("title", "Vidéos") }
        }
        val navController = screen.navigatingThrough(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.seeAllRows()
        // Whole-list equality, so exactly one search was made, with the VIDEO typology and the
        // query passed through unchanged.
        assertEquals(listOf(listOf(TypologySubTypology("VIDEO")) to "hockey"), asked)
        assertEquals(listOf("Premier", "Second"), rows.map { it.findViewById<TextView>(R.id.cardTwoTitleTextView)!!.text.toString() })

        // The first row's tap lands on video details with v1 as the slug.
        rows[0].performClick()
        assertEquals(R.id.videoDetailsFragment, navController.currentDestination?.id)
        assertEquals("v1", navController.currentBackStackEntry?.arguments?.getString("slug"))
    }
}

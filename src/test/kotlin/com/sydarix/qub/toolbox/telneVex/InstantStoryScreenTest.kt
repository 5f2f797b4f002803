/*
 * Drives the two instant-story fragments in a Robolectric activity and checks what each screen
 * shows and which listener calls its clicks produce. Koin supplies a details use case that answers
 * from memory. The first test pages through one story in its own fragment. The others use the
 * outer fragment that pages between slugs, once after a fresh start and once after a saved-state
 * restore. Every test starts Koin before it creates a fragment, and the @After hook stops it,
 * because Koin refuses a second start while one is running. After each commit the main looper is
 * idled, so work posted to the main thread has run before any view is read.
 */
package com.sydarix.qub.toolbox.telneVex

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import app.browse.unused
import app.prefs.SharedPreferencesStore
import org.robolectric.RuntimeEnvironment
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.config2.AppConfigSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.tvaplus.R
import dialog.ExclusiveContentDialogService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.di4.appModule
import preferences.PreferencesStore
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import instantstory.InstantStoryPagerListener
import usecase.GetEntityDetailsUseCase

/** An instant story screen loads its slug's stories, pages through them and hands on past its first and last page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantStoryScreenTest {

    /**
     * Stopping Koin after each test lets the next test call startKoin again with its own modules.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theStoriesOfItsSlugArePagedAndItsEdgesHandOnToTheListener() {
        // Records each slug the fragment asks details for, so the test can check that it asks once
        // and only for its own argument.
        val asked = mutableListOf<String?>()
        // Answers every request, whatever the slug, with a story of two videos. The pager shows
        // one page per video, which gives the item count of 2 asserted below.
        val details = object : GetEntityDetailsUseCase {
            // T is erased at run time, so this cast always passes here; a caller asking for an
            // unrelated type would fail later, at its own use of the result.
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                return CommonResult.success(InstantStoryDto(stories = listOf(VideoDto().apply { label = "un" }, VideoDto().apply { label = "deux" })) as T)
            }
        }
        // appModule provides the rest of the screen's dependencies, and the second module binds
        // the details use case to the fake above.
        startKoin { modules(appModule, module {
            single<GetEntityDetailsUseCase> { details }
            single { unused<AppConfigSource>() }
            single { unused<ExclusiveContentDialogService>() }
        }) }
        // Collects listener calls in order, so told.last() is always the most recent edge handed
        // on.
        val told = mutableListOf<String>()
        val listener = object : InstantStoryPagerListener {
            override fun onPreviousStory() { told += "previous" }
            override fun onNextStory() { told += "next" }
            override fun onDismiss() { told += "dismiss" }
        }

        // The story's tab rows are Material components: the activity wears the app's theme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.Theme) }.start().resume().visible().get()
        // The listener comes in through the constructor and the slug through the
        // InstantStoryFragmentArgs bundle; "matin" is the slug that asked must then contain.
        val fragment = InstantStoryFragment(listener).apply { arguments = InstantStoryFragmentArgs("matin").toBundle() }
        // commitNow attaches the fragment synchronously, so requireView can be called right after
        // the looper is idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs pending main-looper work, such as the loaded stories reaching the pager, before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.telneVexPager)!!

        // Exactly one details request, for the fragment's own slug.
        assertEquals(listOf<String?>("matin"), asked)
        assertEquals(2, pager.adapter!!.itemCount)
        // The progress bar is hidden once the stories are shown.
        assertEquals(View.GONE, view.findViewById<View>(R.id.telneVexProgressBar)!!.visibility)

        // A tap on the footer divider moves forward: from page 0 it goes to page 1 without telling
        // the listener.
        view.findViewById<View>(R.id.telneVexFooterDivider)!!.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(false, "next" in told)
        // On the last page the same tap cannot move further, so it hands on to the listener's
        // onNextStory.
        view.findViewById<View>(R.id.telneVexFooterDivider)!!.performClick()
        assertEquals("next", told.last())

        // Jumps back to the first page without animation, so the next tap is tested from index 0.
        pager.setCurrentItem(0, false)
        // From the first page the divider tap cannot go back, and the listener gets onDismiss
        // rather than onPreviousStory.
        view.findViewById<View>(R.id.telneVexDivider)!!.performClick()
        assertEquals("dismiss", told.last())
    }

    @Test
    fun instantStoriesOpenOnTheChosenSlugAndATapHidesTheTutorialForGood() {
        // The returned store is the one the fragment writes the tutorial flag into, so the test
        // can read that flag afterwards.
        val prefs = startInstantStories()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.Theme) }.start().resume().visible().get()
        // Three slugs with "b" selected: the pager must show three pages and open on index 1.
        val fragment = InstantStoriesFragment().apply {
            arguments = bundleOf("selectedTelneVexSlug" to "b", "instantStoriesSlugList" to arrayOf("a", "b", "c"))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.instantStoriesViewPager)!!
        val tutorial = fragment.requireView().findViewById<View>(R.id.tutorialInstantStories)!!

        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, tutorial.visibility)
        // The tap hides the tutorial and stores false. Reading the flag with a default of true
        // proves that false was actually written.
        tutorial.performClick()
        assertEquals(View.GONE, tutorial.visibility)
        assertEquals(false, prefs.getBoolean("TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED", true))
    }

    @Test
    fun instantStoriesRestoredFromTheirSavedStateStillHandOnPastAStorysLastPage() {
        // Only the Koin setup is needed here; the returned store goes unused.
        startInstantStories()
        val first = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.Theme) }.start().resume().visible()
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content, InstantStoriesFragment().apply {
            arguments = bundleOf("selectedTelneVexSlug" to "a", "instantStoriesSlugList" to arrayOf("a", "b"))
        }).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Pause, stop, save, then destroy, in the order the activity goes through when it is torn
        // down; saved keeps the fragment manager state used for the restore.
        val saved = Bundle().also { first.pause().stop().saveInstanceState(it).destroy() }

        // The screen and its story pages come back from the saved state, as after the app's process is restarted.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).create(saved).also { it.get().setTheme(R.style.Theme) }.start().resume().visible()
        // Lets the fragments that the fragment manager recreated from saved finish their setup
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // After the restore the activity holds only the outer fragment; single() fails if the
        // restore produced none, or more than one.
        val stories = restored.get().supportFragmentManager.fragments.single() as InstantStoriesFragment
        // The story pages are child fragments of the outer one. The page for slug "a" is picked by
        // the slug kept in its arguments under the key "slug".
        val page = stories.childFragmentManager.fragments.filterIsInstance<InstantStoryFragment>().first { it.arguments?.getString("slug") == "a" }
        // Each story here has one video, so this first footer tap is already past the last page
        // and must hand on to the outer screen.
        page.requireView().findViewById<View>(R.id.telneVexFooterDivider)!!.performClick()
        // The outer pager moved from slug "a" at index 0 to index 1, which shows the recreated
        // page is still connected to the outer screen.
        assertEquals(1, stories.requireView().findViewById<ViewPager2>(R.id.instantStoriesViewPager)!!.currentItem)
    }

    /** Koin as the instant-stories screens take it: each story has one video; the tutorial flag's own store. */
    private fun startInstantStories(): PreferencesStore {
        // Wraps a SharedPreferences file in the app's store. The same object is bound as
        // PreferencesStore below and returned to the test.
        val prefs = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("tutorial", Context.MODE_PRIVATE))
        // Every slug gets a story with a single default video, so each story has exactly one page.
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? =
                CommonResult.success(InstantStoryDto(stories = listOf(VideoDto())) as T)
        }
        // Unlike the first test, this setup also binds PreferencesStore, where the tutorial flag
        // is read and written.
        startKoin { modules(appModule, module {
            single<GetEntityDetailsUseCase> { details }
            single { unused<AppConfigSource>() }
            single { unused<ExclusiveContentDialogService>() }
            single<PreferencesStore> { prefs }
        }) }
        return prefs
    }
}

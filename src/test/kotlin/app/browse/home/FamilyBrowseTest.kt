/*
 * Checks that FamilyBrowseViewModel takes its paging flow and its content from section view
 * models, and reports content to an AnalyticsTracker. Two sections, INFO and RADIO, are built from
 * BaseVideoViewModel over one paging source and the fixture's collaborators. The test gives each
 * section its own flow, reads the browse model's flow, then sets content twice. Finally it checks
 * which section kept the content and what was tracked.
 */
package app.browse.home

import android.app.Application
import app.browse.SlugScreenFixture
import app.browse.screenConfig
import app.cardstate.UiState2
import app.moremenu.command.ShareContentCommand
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetEntityDetailsWithProgressionUseCase

/** The family browse screen: its list and its content go to the section of the current family (the first section, info, until another family is current), and a section takes one content, tracked for that family. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyBrowseTest {

    @Test
    fun theCurrentFamilysSectionGetsTheListAndItsFirstContent() {
        with(SlugScreenFixture(screenConfig())) {
            // One paging source, built on the fixture's cards, is shared by both sections and by
            // the browse model.
            val source = HomePagePagingSource(GetEntityDetailsWithProgressionUseCase(unused(), unused()), unused(), cards)
            // Each section is an anonymous subclass that differs only by family, so the test can
            // tell which section the browse model uses.
            fun section(family: FamilyTypeEnum) =
                object : BaseVideoViewModel(unused(), source, completeInfo, family, ShareContentCommand(unused()), clock, config, unused()) {}
            val info = section(FamilyTypeEnum.INFO)
            val radio = section(FamilyTypeEnum.RADIO)
            val tracked = mutableListOf<Pair<Any?, Any?>>()
            // The dynamic proxy records each trackFamilyContent call as a pair of its first two
            // arguments. Any other tracker method throws UnsupportedOperationException with that
            // method's name.
            val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
                if (m.name == "trackFamilyContent") tracked += args[0] to args[1] else throw UnsupportedOperationException(m.name)
            } as AnalyticsTracker
            // The sections are passed as info then radio, so info is the first section.
            val browse = FamilyBrowseViewModel(
                source, completeInfo, analytics, unused(), listOf(info, radio), unused(), unused(),
                ShareContentCommand(unused()), clock, config, unused(), unused(),
            )
            // The info flow is kept in its own value so that assertSame can check identity, not
            // just equality.
            val infoRows = flowOf(PagingData.empty<UiState2>())
            info.setPagingFlow(infoRows)
            // Radio gets a separate flow object, so returning radio's flow would fail the identity
            // check below.
            radio.setPagingFlow(flowOf(PagingData.empty()))

            // The browse model returns the info section's flow object itself.
            assertSame(infoRows, browse.getPagingFlow())

            // This first content is the one expected on the info section and in the tracker.
            val page = PageDto().apply { slug = "info" }
            browse.setContent(page)
            // The info section now has a slug, so a later content is not handed on.
            browse.setContent(PageDto().apply { slug = "autre" })

            // After the second call, info still holds the first page, and the browse model reports
            // the same object. Radio never received content, and the single tracked pair shows
            // that the second page was not tracked.
            assertSame(page, info.currentContent)
            assertSame(page, browse.currentContent)
            assertNull(radio.currentContent)
            assertEquals(listOf<Pair<Any?, Any?>>(FamilyTypeEnum.INFO to page), tracked)
        }
    }
}

package app.browse.home

import android.app.Application
import app.auth.session.SessionStore
import app.cardstate.UiState2
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.list.ContentCardMapper
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.tracking.AnalyticsTracker
import clock.Clock
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.GetEntityDetailsWithProgressionUseCase

/** The family browse screen: its list and its content go to the section of the current family (the first section, info, until another family is current), and a section takes one content, tracked for that family. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyBrowseTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun theCurrentFamilysSectionGetsTheListAndItsFirstContent() {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = ExternalStepData()
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val app = RuntimeEnvironment.getApplication()
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), unused()), unused(), steps, unused<SessionStore>(),
        )
        val cards = ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels)
        val completeInfo = object : CompleteInfoService {
            override val state = MutableSharedFlow<UiState2>()
            override fun start(scope: CoroutineScope) = Unit
            override suspend fun loadItemState(itemUiState: UiState2) = Unit
        }
        val clock = object : Clock { override fun currentTimeMillis() = 0L }
        val source = HomePagePagingSource(GetEntityDetailsWithProgressionUseCase(unused(), unused()), unused(), cards)
        fun section(family: FamilyTypeEnum) =
            object : BaseVideoViewModel(unused(), source, completeInfo, family, ShareContentCommand(unused()), clock, config, unused()) {}
        val info = section(FamilyTypeEnum.INFO)
        val radio = section(FamilyTypeEnum.RADIO)
        val tracked = mutableListOf<Pair<Any?, Any?>>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "trackFamilyContent") tracked += args[0] to args[1] else throw UnsupportedOperationException(m.name)
        } as AnalyticsTracker
        val browse = FamilyBrowseViewModel(
            source, completeInfo, analytics, unused(), listOf(info, radio), unused(), unused(),
            ShareContentCommand(unused()), clock, config, unused(), unused(),
        )
        val infoRows = flowOf(PagingData.empty<UiState2>())
        info.setPagingFlow(infoRows)
        radio.setPagingFlow(flowOf(PagingData.empty()))

        assertSame(infoRows, browse.getPagingFlow())

        val page = PageDto().apply { slug = "info" }
        browse.setContent(page)
        // The info section now has a slug, so a later content is not handed on.
        browse.setContent(PageDto().apply { slug = "autre" })

        assertSame(page, info.currentContent)
        assertSame(page, browse.currentContent)
        assertNull(radio.currentContent)
        assertEquals(listOf<Pair<Any?, Any?>>(FamilyTypeEnum.INFO to page), tracked)
    }
}

/*
 * Builds a show with one season holding an "episodes" list, a "related" list and its own "own"
 * list, then loads the first page through VideoParentPagingSource built from a SlugScreenFixture.
 * The loaded content is read back from the LiveData handed to bindLiveData, so binding comes
 * before the load. The associated entities' aliases must then appear in the order related,
 * episodes, own.
 */
package app.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import app.browse.SlugScreenFixture
import app.cardstate.UiState2
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A show's page (VideoParentViewModel's source): its related lists, then its current season's episodes, come ahead of its own lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoParentPagingSourceTest {

    @Test
    fun relatedThenCurrentSeasonEpisodesComeBeforeTheShowsLists() {
        val show = VideoParentDto(
            seasons = ContentListDto(contents = listOf(VideoSeasonDto(1, listOf(ContentListDto(alias = "episodes"))))),
            relatedContents = ContentListDto(contents = listOf(ContentListDto(alias = "related"))),
        ).apply { associatedEntities = listOf(ContentListDto(alias = "own")) }
        val source = with(SlugScreenFixture(show)) { VideoParentPagingSource(entities, noFeatures, cards) }
        val loaded = MutableLiveData<ContentDto>()
        source.bindLiveData(loaded, MutableLiveData<List<UiState2>>(), MutableLiveData<Boolean>(), null, "show", true, true)

        // In the Paging API, a refresh with a null key asks for the first page, with a load size
        // of 20 and placeholders off.
        runBlocking { source.load(LoadParams.Refresh<String>(null, 20, false)) }
        assertEquals(listOf("related", "episodes", "own"), loaded.value!!.associatedEntities.map { it.alias })
    }
}

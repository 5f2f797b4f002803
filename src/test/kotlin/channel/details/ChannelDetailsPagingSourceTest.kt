/*
 * Checks ChannelDetailsPagingSource. It is initialized first, with the live data it publishes to
 * and a slug. A refresh load then fetches the channel by that slug, posts it to the first live
 * data, and returns a page whose next key is the channel's next value. The fixture's fetch records
 * each request's parameters, so the test can assert which slug was asked for.
 */
package channel.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.browse.SlugScreenFixture
import app.browse.screenConfig
import app.cardstate.UiState2
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Channel details: the channel is fetched by its slug, published, and its next slug continues the pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelDetailsPagingSourceTest {

    @Test
    fun theChannelIsFetchedBySlugAndItsNextSlugContinues() {
        val asked = mutableListOf<EntityDetailsParams>()
        // The channel has no lists, only a next value, which should become the page's next key.
        val channel = ChannelDetailsDto(videoStream = null, headerImageUrl = "https://img/header").apply { next = "channel-42?offset=10" }
        val fixture = SlugScreenFixture(screenConfig()) { params -> CommonResult.success(channel).also { asked += params } }
        val source = ChannelDetailsPagingSource(fixture.entities, fixture.cards)
        val channelData = MutableLiveData<ContentDto>()
        // Must run before load, which fetches this slug and publishes into these live data. Only
        // the first live data is checked here.
        source.initialize(channelData, MutableLiveData<List<UiState2>>(), MutableLiveData<Boolean>(), null, "channel-42")

        // A refresh with no key and a load size of 20. The fetch uses the slug from initialize.
        val page = runBlocking { source.load(LoadParams.Refresh<String>(null, 20, false)) } as LoadResult.Page
        assertEquals("channel-42", asked.single().slug)
        assertSame(channel, channelData.value)
        assertEquals("channel-42?offset=10", page.nextKey)
        // A channel without lists gives an empty page that still continues.
        assertTrue(page.data.isEmpty())
    }
}

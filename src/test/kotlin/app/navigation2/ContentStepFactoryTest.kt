/*
 * Calls ContentStepFactory.forContent on a video, a channel and a live stream, and checks each
 * step's navigation action and argument bundle against the generated fragment args. For the video
 * it also compares the bundle with the step's own StepArguments, whose analytics id differs. A
 * source reference with no content is checked to be an external step.
 */
package app.navigation2

import android.app.Application
import ade.tv.main.ui.main.channel.ChannelDetailsFragmentArgs
import ade.tv.main.ui.player.PlayerVodFragmentArgs
import app.content.StepArguments
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card click: the content's step says where the navigation host goes and with which arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentStepFactoryTest {
    private val factory = ContentStepFactory()

    @Test
    fun eachContentTypeNavigatesToItsScreenAndSourceReferencesStayExternal() {
        // Every field used below is set: id and parentAlias feed different analytics ids.
        val video = VideoDto(referenceId = "r1").apply {
            slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; parentAlias = "row-a"; id = "v1"
        }
        val videoStep = factory.forContent(video)
        assertEquals(StepType.NAVIGATE, videoStep.stepType)
        assertEquals(R.id.action_global_playerVodFragment, videoStep.arguments.actionId)
        val source = TrackingSourceType.SOURCE_TYPE_CONTENT.value
        // The bundle's analytics carry the content id v1, under the content source type.
        assertEquals(
            PlayerVodFragmentArgs("episode-1", "Épisode 1", AnalyticsDto(source, "v1"), "season-2"),
            PlayerVodFragmentArgs.fromBundle(videoStep.arguments.arguments),
        )
        // The step's own arguments keep slug, label and container but take parentAlias row-a as
        // the analytics id, not v1.
        assertEquals(
            StepArguments.VideoStepArguments("episode-1", "Épisode 1", AnalyticsDto(source, "row-a"), "season-2"),
            videoStep.stepArguments,
        )

        val channelStep = factory.forContent(ChannelDto().apply { slug = "tva"; label = "TVA" })
        assertEquals(R.id.action_global_channelDetailsFragment, channelStep.arguments.actionId)
        // A channel step carries only its slug and label.
        assertEquals(ChannelDetailsFragmentArgs("tva", "TVA"), ChannelDetailsFragmentArgs.fromBundle(channelStep.arguments.arguments))

        val streamStep = factory.forContent(VideoStreamDto().apply { slug = "live-1" })
        assertEquals(R.id.action_global_playerLiveFragment, streamStep.arguments.actionId)
        // The live step's bundle is read by its plain slug key.
        assertEquals("live-1", streamStep.arguments.arguments.getString("slug"))

        // forSourceReference(null, true) gives an external step, with no in-app destination.
        assertEquals(StepType.EXTERNAL, factory.forSourceReference(null, true).stepType)
    }
}

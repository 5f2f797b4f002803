package app.download

import android.app.Application
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadTaskMapperTest {
    /**
     * Each source's url embeds its id, so tasks[0].url shows the url is carried over as is;
     * container and folder are the same for all three.
     */
    private fun source(id: String, type: String) = object : DownloadSource {
        override val downloadId = id
        override val downloadUrl = "http://localhost/$id.mp3"
        override val downloadContainerId = "album"
        override val folderName = "album"
        override val mediaTypeForDownload = type
    }

    @Test
    fun sourcesBecomePendingTasksAndUnknownTypesFallBackToTrack() {
        // "AUDIO" matches but "audio" does not, so the match is case-sensitive and "c" ends up as
        // TRACK.
        val tasks = listOf(source("a", "EPISODE"), source("b", "AUDIO"), source("c", "audio")).toDownloadTasks()
        assertEquals(listOf(MediaType.EPISODE, MediaType.AUDIO, MediaType.TRACK), tasks.map { it.mediaType })
        assertEquals(listOf("a", "b", "c"), tasks.map { it.name })
        assertEquals("http://localhost/a.mp3", tasks[0].url)
        tasks.forEach {
            assertEquals(DownloadState.PENDING, it.state)
            assertNull(it.enqueueId)
        }
    }
}

/*
 * Drives a DownloadButtonLayout under Robolectric against hand-written fakes for the library,
 * favourites, messaging, download state and download manager, all wired into one Koin factory for
 * DownloadButtonViewModel. The fakes record what they receive into lists that the tests assert on.
 * The downloads flow is the only channel through which the test pushes download events to the
 * button. setUp must start Koin and resume the owner before a button is bound, and tearDown stops
 * Koin so the next test can start it again. Each UI step is followed by idle(), so queued
 * main-thread work has run before anything is checked.
 */
package com.sydarix.qub.toolbox.download

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.download.DownloadSource
import app.download.QubDownload
import app.download.state2.DownloadButtonConfiguration
import app.download.state2.DownloadButtonViewModel
import app.library2.ContentLibraryActions
import app.messaging.MessageSender
import app.messaging.QubMessage
import app.moremenu.command.CancelDownloadCommand
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.DownloadCommand
import app.moremenu.command.RemoveDownloadCommand
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import com.sydarix.tvaplus.R
import download.DownloadManager2
import download.TrackDownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import network.NetworkStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.AddToLibraryUseCase
import usecase.DownloadStateSource
import usecase.GetStateFavoriteUseCase
import usecase.RemoveDownloadUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadButtonLayoutTest {
    /**
     * Its id is what tells this content's download events apart from another content's in the tap
     * test.
     */
    private val film = ProgressionDto().apply { id = "film" }
    private val downloadsRequested = mutableListOf<ContentDto>()
    private val addedToLibrary = mutableListOf<ContentDto>()
    private val messages = mutableListOf<QubMessage>()
    /**
     * The extra buffer lets tryEmit from the test thread succeed without suspending while a
     * collector has yet to take the value; with no buffer, tryEmit would fail and the event would
     * be lost. With no subscriber at all, tryEmit drops the value.
     */
    private val downloads = MutableSharedFlow<QubDownload>(extraBufferCapacity = 4)
    /**
     * Read by the favourites fake. Nothing in the shown tests sets it to true, so every content
     * reads as outside the library.
     */
    private var inLibrary = false

    /**
     * Only deleteContent records anything, and it appends to downloadsRequested; saveContent does
     * nothing.
     */
    private val library = object : ContentLibraryActions {
        override suspend fun saveContent(contentDto: ContentDto) {}
        override suspend fun deleteContent(contentDto: ContentDto) { downloadsRequested += contentDto }
    }
    private val favorites = object : GetStateFavoriteUseCase {
        override suspend fun isInLibrary(contentDto: ContentDto) = inLibrary
        override suspend fun fetchFavoriteStates(contentList: List<ContentDto>) = CommonResult.success(emptySet<ContentDto>())
    }
    /**
     * canFavorite records every content it is asked about in addedToLibrary and always answers
     * success(true).
     */
    private val addToLibrary = object : AddToLibraryUseCase {
        override suspend fun canFavorite(contentDto: ContentDto): CommonResult<Boolean> {
            addedToLibrary += contentDto
            return CommonResult.success(true)
        }
    }
    private val messageSender = object : MessageSender {
        override suspend fun sendMessage(message: QubMessage) { messages += message }
    }
    private val removeDownload = object : RemoveDownloadUseCase {
        override suspend fun execute(contentDto: ContentDto) {}
    }
    /**
     * Every content reports NONE and not downloaded, and the batch lookup returns an empty map.
     */
    private val states = object : DownloadStateSource {
        override suspend fun getGlobalDownloadState(contentDto: ContentDto) = DownloadState.NONE
        override suspend fun execute(downloadables: List<DownloadSource>?) = emptyMap<DownloadSource, DownloadState>()
        override suspend fun isDownloaded(contentDto: ContentDto) = false
    }
    /**
     * observeDownloadQueue returns a fresh flow that never emits, while observeDownloads hands out
     * the shared downloads flow, so events the test emits reach whatever collects it. Start,
     * cancel and pause do nothing.
     */
    private val downloadManager = object : DownloadManager2 {
        override suspend fun startDownload(contentDto: ContentDto) {}
        override fun observeDownloadQueue(): Flow<List<TrackDownloadState>> = MutableSharedFlow()
        override suspend fun cancelDownload(contentDto: ContentDto) {}
        override fun observeDownloads(): Flow<QubDownload> = downloads
        override fun getDownloadState(downloadable: DownloadSource) = DownloadState.NONE
        override suspend fun pauseDownload(contentDto: ContentDto) {}
    }
    private val online = object : NetworkStatus { override val isConnected = true }

    /**
     * A lifecycle owner that the test drives by hand through its registry, with no activity or
     * fragment behind it.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The Koin factory builds a new DownloadButtonViewModel on each resolution, all over this test
     * instance's fakes and lists. Setting RESUMED after starting Koin puts the owner in its most
     * active state before any test binds the button.
     */
    @Before
    fun setUp() {
        startKoin {
            modules(module {
                factory {
                    DownloadButtonViewModel(
                        states,
                        DownloadCommand(library, favorites, addToLibrary, online, messageSender),
                        CancelDownloadCommand(library, removeDownload, messageSender),
                        RemoveDownloadCommand(removeDownload, messageSender),
                        downloadManager,
                        messageSender,
                    )
                }
            })
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the paused main looper, so view changes are applied before the
     * asserts read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTapDownloadsTheContentAfterAddingItToTheLibraryAndTheButtonFollowsTheDownload() {
        // Built with a null attribute set. The spinner is looked up once and kept, since its
        // visibility is read after each step.
        val button = DownloadButtonLayout(RuntimeEnvironment.getApplication(), null)
        val spinner = button.findViewById<ProgressBar>(R.id.loadingButtonProgressBar)!!
        // The first idle lets the bound state settle, and with it the spinner stays hidden.
        button.bind(DownloadButtonConfiguration(film, null, null), owner)
        idle()
        assertEquals(View.GONE, spinner.visibility)

        // performClick runs the click listener synchronously; the test expects the work it starts
        // to be done once idle() returns.
        button.performClick()
        idle()
        // Not yet in the library: it is added first, then downloaded; the button waits, disabled.
        assertEquals(listOf<ContentDto>(film), addedToLibrary)
        assertEquals(listOf<ContentDto>(film), downloadsRequested)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertFalse(button.isEnabled)

        // Another content's progress leaves the button alone; this content's end shows it downloaded.
        downloads.tryEmit(QubDownload(ProgressionDto().apply { id = "other" }, DownloadState.DOWNLOADED))
        idle()
        assertFalse(button.isEnabled)
        // Same id as film, so this is the event the button reacts to.
        downloads.tryEmit(QubDownload(film, DownloadState.DOWNLOADED))
        idle()
        assertEquals(View.GONE, spinner.visibility)
        assertTrue(button.isEnabled)
        // Across the whole sequence, exactly one message was sent, and its status was SUCCESS.
        assertEquals(listOf(Status.SUCCESS), messages.map { it.messageStatus })
    }

    @Test
    fun offlineATapSendsAnErrorAndDownloadsNothing() {
        val offline = object : NetworkStatus { override val isConnected = false }
        // The runBlocking scope is handed to the command, and runBlocking returns only after the
        // child coroutines launched in it finish, so the records are complete when checked.
        runBlocking {
            DownloadCommand(library, favorites, addToLibrary, offline, messageSender).execute(CommandConfiguration(film, this))
        }
        // downloadsRequested stays empty, and exactly one message, with ERROR status, was sent.
        assertTrue(downloadsRequested.isEmpty())
        assertEquals(listOf(Status.ERROR), messages.map { it.messageStatus })
    }
}

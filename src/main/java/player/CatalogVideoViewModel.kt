package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import media.CastMedia

/**
 *  Base ViewModel for handling different [Video] in different Fragments.
 **/
abstract class CatalogVideoViewModel(private val catalog: Catalog) : ViewModel() {

    private val mutablePlayerParams = MutableLiveData<VideoPlayerParams>()
    val playerParams: LiveData<VideoPlayerParams>
        get() = mutablePlayerParams

    /**
     * Last [Video] loaded from the catalog
     */
    private val mutableVideo = MutableLiveData<Video>()
    val video: LiveData<Video>
        get() = mutableVideo

    /**
     * Errors of the last catalog request
     */
    private val mutableErrors = MutableLiveData<List<CatalogError>>()
    val errors: LiveData<List<CatalogError>>
        get() = mutableErrors

    private val videoListener = object : VideoListener() {

        // A later successful load leaves these errors in place.
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            // postValue works from any thread. When several posts happen before the main thread
            // runs, only the last one is delivered.
            mutableErrors.postValue(errors)
        }

        override fun onVideo(video: Video?) {
            // A null video is dropped, so `video` keeps the previously loaded one.
            postVideo(video)
        }
    }

    private fun isSeekBlocked(): Boolean = false

    private fun postVideo(video: Video?) {
        video?.let {
            mutableVideo.postValue(video)
        }
    }

    fun loadVideo(videoReferenceId: String) {
        // isSeekBlocked returns false, so the catalog is always queried.
        if (!isSeekBlocked()) {
            catalog.findVideoByReferenceID(videoReferenceId, videoListener)
        }
    }

    /**
     * The publisher-provided id ads are asked with: the anonymous id. Returns an empty string when
     * no params or no anonymousId are set.
     */
    fun ppid() = playerParams.value?.adsParameters?.anonymousId ?: ""

    /** Position at which the pause ad was set up; a pause there shows none. */
    private var pauseAdPosition: Long? = null

    fun isPauseAdEnabled() = playerParams.value?.adsParameters?.shouldShowPauseAds == true

    fun setPauseAdPosition(position: Long) {
        pauseAdPosition = position
    }

    /**
     * A pause ad shows when the params allow it, on a pause away from where the ad was set up and
     * before the end of the video.
     */
    fun shouldShowPauseAd(position: Long, duration: Long) =
        isPauseAdEnabled() && position != pauseAdPosition && position < duration

    /** The media a cast session is handed for the video; none without a video. */
    fun castMediaInfo(video: Video?): CastMedia? = video?.let { CastMedia() }

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        // The value is posted, so reading playerParams right after this call may still return the
        // old params.
        mutablePlayerParams.postValue(videoPlayerParams)
    }
}

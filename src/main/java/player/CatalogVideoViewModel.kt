package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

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
    private val mutableVideo = MutableLiveData<Video?>()
    val video: LiveData<Video?>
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
     * Returns an empty string when no params or no anonymousId are set.
     */
    fun getVideoUrl() = playerParams.value?.adsParameters?.anonymousId ?: ""

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        // The value is posted, so reading playerParams right after this call may still return the
        // old params.
        mutablePlayerParams.postValue(videoPlayerParams)
    }
}

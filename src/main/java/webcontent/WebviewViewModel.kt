package webcontent

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.config2.AppConfigSource
import com.sydarix.qub.common.configuration.ConfigState

/**
 * The web content screens' view model: the address of a page from its slug on the configured web
 * content site (the app configuration's story URL), the site's HTTP credentials (the
 * configuration's webAuth "username" and "password"), and a reload request each time the
 * configuration is downloaded again while a screen shows, since the address may change with it.
 */
class WebviewViewModel(private val configService: AppConfigSource) : ViewModel() {

    private val reloads = MediatorLiveData<ConfigState>().apply {
        var last = configService.configLiveData.value
        addSource(configService.configLiveData) { state ->
            if (state != last && state == ConfigState.DOWNLOADED) value = state
            last = state
        }
    }

    fun buildUrlFromSlug(slug: String): String =
        Uri.parse(configService.appConfig.storyUrl).buildUpon().appendEncodedPath(slug.trimStart('/')).build().toString()

    fun buildUrlFromAsset(asset: String): String = buildUrlFromSlug(asset)

    fun credentials(): Pair<String, String> = configService.appConfig.webAuth.let {
        it["username"].orEmpty() to it["password"].orEmpty()
    }

    fun reloadRequests(): LiveData<ConfigState> = reloads
}

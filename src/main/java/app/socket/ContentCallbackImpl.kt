package app.socket

import app.auth.session.SessionStore
import app.callback2.ContentCallback
import app.prefs2.KeyValueStore
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The search state service: each content the user opens from the search is kept, most recent
 * first and once each, in the content list stored for the signed-in user (or for no user).
 */
class ContentCallbackImpl(
    private val contentListStore: KeyValueStore,
    private val sessionStore: SessionStore
) : ContentCallback {
    override fun onContent(content: ContentDto) {
        val key = KEY_PREFIX + (sessionStore.loadUserSession()?.uuid ?: "")
        val contents = contentListStore.get<ContentDto>(key).filterNot { it.contentId == content.contentId }
        contentListStore.put(key, listOf(content) + contents)
    }

    private companion object {
        const val KEY_PREFIX = "search_contents_"
    }
}

package content

import app.api.media.ContentApi
import domain.ContentRepository

/** The content repository over the content client. */
class ContentRepositoryImpl(private val contentApi: ContentApi) : ContentRepository

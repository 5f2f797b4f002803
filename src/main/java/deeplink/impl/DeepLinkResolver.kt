package deeplink.impl

import app.config2.AppConfigSource
import app.domain.DeepLinkRepository
import app.entitydetails.DeepLinkFilter
import app.slug.SlugServiceProvider

/**
 * Holds the slug service, config and four link filters; it declares no members of its own.
 */
class DeepLinkResolver(
    private val slugServiceProvider: SlugServiceProvider,
    private val configService: AppConfigSource,
    private val qubDeepLinkFilter: DeepLinkFilter,
    private val newsletterDeepLinkFilter: DeepLinkFilter,
    private val webDeepLinkFilter: DeepLinkFilter,
    private val relativeLinkFilter: DeepLinkFilter,
) : DeepLinkRepository {

}

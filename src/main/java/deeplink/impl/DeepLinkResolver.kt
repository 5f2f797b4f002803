/*
 * Declares a deep-link repository that is built from a slug service provider, an app config source
 * and four separate DeepLinkFilter instances.
 */
package deeplink.impl

import app.config2.AppConfigSource
import app.domain.DeepLinkRepository
import app.entitydetails.DeepLinkFilter
import app.slug.SlugServiceProvider
import androidx.annotation.Keep as m0_2

/**
 * The Keep annotation, imported under an alias, stops the build from removing this class as
 * unused.
 */
@m0_2
class DeepLinkResolver(
    private val slugServiceProvider: SlugServiceProvider,
    private val configService: AppConfigSource,
    private val qubDeepLinkFilter: DeepLinkFilter,
    private val newsletterDeepLinkFilter: DeepLinkFilter,
    private val webDeepLinkFilter: DeepLinkFilter,
    private val relativeLinkFilter: DeepLinkFilter,
) : DeepLinkRepository {

}

/*
 * Koin definition lambda that builds the DeepLinkRepository as a DeepLinkResolver from the slug
 * service, the app config and four named DeepLinkFilter instances.
 */
package app.di3

import app.config2.AppConfigSource
import app.entitydetails.DeepLinkFilter
import org.koin.core.qualifier.named
import deeplink.impl.DeepLinkResolver
import app.domain.DeepLinkRepository
import app.slug.SlugServiceProvider
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class DeepLinkRepositoryFactory : Lambda<DeepLinkRepository>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, DeepLinkRepository> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): DeepLinkRepository {
        // Only their qualifiers (QUB, NEWSLETTER, WEB, RELATIVE) tell the four filters apart, and
        // they are passed by position in that order. Swapping two named lookups would still
        // compile but would give DeepLinkResolver the wrong filter in each slot.
        return DeepLinkResolver(scope.get<SlugServiceProvider>(SlugServiceProvider::class, null, null), scope.get<AppConfigSource>(AppConfigSource::class, null, null), scope.get<DeepLinkFilter>(DeepLinkFilter::class, named("QUB_DEEP_LINK_FILTER"), null), scope.get<DeepLinkFilter>(DeepLinkFilter::class, named("NEWSLETTER_DEEP_LINK_FILTER"), null), scope.get<DeepLinkFilter>(DeepLinkFilter::class, named("WEB_DEEP_LINK_FILTER"), null), scope.get<DeepLinkFilter>(DeepLinkFilter::class, named("RELATIVE_DEEP_LINK_FILTER"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = DeepLinkRepositoryFactory()
    }
}

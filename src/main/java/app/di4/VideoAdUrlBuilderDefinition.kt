/*
 * Builds a VideoAdUrlBuilder from config, logger, clock and Executable, which are required, plus
 * an optional PropertiesProvider.
 */
package app.di4

import app.analytics.PropertiesProvider
import app.videoads.VideoAdUrlBuilder
import app.config2.AppConfigSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import logging.Logger2
import uj.commands.Executable
import clock.Clock

object VideoAdUrlBuilderDefinition : Lambda<VideoAdUrlBuilder>(2),
    Function2<Scope, ParametersHolder, VideoAdUrlBuilder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VideoAdUrlBuilder {
        // The first four lookups use get and throw if a type is unregistered. The last uses
        // getOrNull, so VideoAdUrlBuilder must accept a null PropertiesProvider.
        return VideoAdUrlBuilder(
            scope.get<AppConfigSource>(),
            scope.get<Logger2>(),
            scope.get<Clock>(),
            scope.get<Executable>(),
            // optional: null when no definition is registered
            scope.getOrNull<PropertiesProvider>(),
        )
    }
}

/*
 * Entity-details filter that passes its use case to BaseEntityDetails and also holds an app config
 * source.
 */
package app.entitydetails

import app.config2.AppConfigSource
import usecase.GetEntityDetailsUseCase

class ConfigurableEntityDetails(
    private val configService: AppConfigSource,
    getEntityDetailsUseCase: GetEntityDetailsUseCase
) : BaseEntityDetails(
    getEntityDetailsUseCase
)

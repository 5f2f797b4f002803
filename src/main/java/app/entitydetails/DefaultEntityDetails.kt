/*
 * Entity-details filter that only passes its use case to BaseEntityDetails.
 */
package app.entitydetails

import usecase.GetEntityDetailsUseCase

class DefaultEntityDetails(
    getEntityDetailsUseCase: GetEntityDetailsUseCase
) : BaseEntityDetails(
    getEntityDetailsUseCase
)

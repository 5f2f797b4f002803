/*
 * Abstract DeepLinkFilter base that keeps a private GetEntityDetailsUseCase passed by subclasses.
 */
package app.entitydetails

import usecase.GetEntityDetailsUseCase

abstract class BaseEntityDetails(
    private val getEntityDetailsUseCase: GetEntityDetailsUseCase
) : DeepLinkFilter {
    companion object
}

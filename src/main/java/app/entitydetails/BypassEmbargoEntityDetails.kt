package app.entitydetails

import usecase.GetEntityDetailsUseCase

/**
 * Unlike DefaultEntityDetails, this class is open, so it can be subclassed further.
 */
open class BypassEmbargoEntityDetails(
    getEntityDetailsUseCase: GetEntityDetailsUseCase
) : BaseEntityDetails(
    getEntityDetailsUseCase
) {

    // Matches a "?bypassEmbargo" query and everything after it
    private val bypassEmbargoPattern = """\?bypassEmbargo(?<=bypassEmbargo).*$""".toRegex()

    /**
     * This empty companion is a target for companion extension functions.
     */
    companion object
}

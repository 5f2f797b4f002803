/*
 * Extends BaseEntityDetails with the given use case, and keeps a mobile API client and a slug
 * service provider as private fields.
 */
package deeplink.impl

import app.entitydetails.BaseEntityDetails
import app.slug.SlugServiceProvider
import usecase.GetEntityDetailsUseCase
import app.pfu.PfuMobileApi

class MobileDeepLinkFilter(
    private val mobileService: PfuMobileApi,
    private val slugServiceProvider: SlugServiceProvider,
    getEntityDetailsUseCase: GetEntityDetailsUseCase,
) : BaseEntityDetails(getEntityDetailsUseCase)

package com.sydarix.qub.common

import com.sydarix.qub.common.user.UserRegionEnum

/**
 * What an entity-details request asks for: the entity (slug, PFU id, or Qobuz id with its
 * typology), paging, and the region and session state that the repository fills in.
 */
data class EntityDetailsParams(
    val slug: String? = null,
    val idPfu: String? = null,
    val idQobuz: String? = null,
    val qobuzTypology: String? = null,
    val addProgress: Boolean = false,
    val limit: Int? = null,
    val offset: Int? = null,
    val bypassEmbargo: String? = null,
    val hasToBeRegionalized: Boolean = true,
) {
    var userRegionEnum: UserRegionEnum? = null
    var isAuthenticatedUser: Boolean = false
}

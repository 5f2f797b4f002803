/*
 * Defines the properties a playable item exposes: identity, typology, duration, playback and
 * permission flags, ownership and context. The context, recommendation, display text, artwork and
 * copy members default to null, and canBePersisted defaults to false, so an implementer overrides
 * them only when it has a value to supply.
 */
package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

interface PlayableMedia {
    val typology: TypologyEnum
    val subTypology: String?
    val uuid: String
    val duration: Long?
    val streamable: Boolean
    val parentalWarning: Boolean
    val permissionGroups : List<String>
    val canPlayTrackSample: Boolean
    /**
     * This is the only mutable member, so callers can change it on an existing instance.
     */
    var isHiddenForRecentlyPlayed: Boolean
    val owner: ContentOwnerEnum?
    val pfuId: String?
    val externalId: String?
    val contextId: String?
    val contextMediaType: MediaTypeEnum? //the type of media containing the current media (i.e. video of a playlist)
        get() = null

    val recommendationType: RecommendationTypeEnum?
        get() = null

    val mediaTitle: String?
        get() = null
    val mediaSubTitle: String?
        get() = null
    val mediaPerformer: String?
        get() = null
    val mediaPerformerId: String?
        get() = null
    val copyNewUuid: PlayableMedia?
        get() = null
    val mediaArtwork: List<RatioImageDto>?
        get() = null

    val isPlayerNotificationSupported: Boolean
    fun canBePersisted() = false
}

package app.cardstate

import app.content.model.ExtraData

/**
 * A placeholder card that stands for content still to be loaded; extraData goes with the request.
 */
interface ReferenceCardItem {
    val extraData: ExtraData?
}

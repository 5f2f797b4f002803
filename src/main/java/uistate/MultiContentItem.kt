package uistate

import app.content.StepData

/**
 * An item of a Compose carousel row (QubCarousel): a content card, a loading placeholder or the
 * trailing "more" card.
 */
interface MultiContentItem {
    /** A content card: its image and title, and the step a click opens. */
    interface Content : MultiContentItem {
        val imageUrl: String
        val titleText: String
        val stepData: StepData
    }

    /** A placeholder shown while the row's content loads. */
    interface Loading : MultiContentItem

    /** The trailing card that opens the whole list. */
    interface More : MultiContentItem {
        val stepData: StepData
    }
}

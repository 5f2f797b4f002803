package app.content

/**
 * A card or container that navigates when clicked.
 */
interface ContentCardItem {
    val stepData: StepData
}

package app.cardstate

/**
 * Lets a screen override how a container is laid out: show the first container's title, and show
 * all contents instead of trimming them per list type.
 */
interface ContentSize {
    fun showTitle(): Boolean
    fun showAllContent(): Boolean
    /** The spacing a carousel gets between its sides and the screen's, or null for none. */
    fun spacing(): Int?
    /** The columns a mosaic lays out, or null for its presentation format's span count. */
    val columns: Int? get() = null
}

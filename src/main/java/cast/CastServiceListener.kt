package cast

/**
 * A cast listener that hears the cast session end.
 */
interface CastServiceListener : CastListener {
    fun onCastSessionEnded()
}

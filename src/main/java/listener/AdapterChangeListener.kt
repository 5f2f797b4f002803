package listener

/**
 * Told when a nested list's rows change (a radio block's segments get their download states), so
 * the screen refreshes the list that holds it.
 */
interface AdapterChangeListener {
    fun onAdapterChanged()
}

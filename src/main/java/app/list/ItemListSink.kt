/*
 * Contract for a receiver that takes a whole list of items in one call.
 */
package app.list

interface ItemListSink<ItemType> {
    fun submitItems(items: List<ItemType>)
}

package app.ui.cardtwo

/**
 * The default view type of a paged item: one number per item class, given in the order the classes
 * are first seen (0 for a position not loaded yet).
 */
object ContentTypeIds {
    private val ids = HashMap<Class<*>, Int>()

    fun getContentTypeId(item: Any?): Int =
        if (item == null) 0 else synchronized(ids) { ids.getOrPut(item.javaClass) { ids.size + 1 } }
}

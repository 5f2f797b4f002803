/*
 * Gives labels to parent positions. Parent labels depend on the first parent ever seen. Position
 * labels are indexes given out in the order each parent is first requested.
 */
package outline

class NestingLabeler : PositionLabeler {

    @Suppress("unused")
    companion object

    /**
     * Next index to hand out; it is never reset.
     */
    private var counter = 0
    private var lastParentPosition: Int? = null
    private val indexByPosition = HashMap<Int, Int>()

    // El primer padre visto y el mismo padre dan "1"; cualquier otro padre da "100"
    override fun getParentLabel(parentPosition: Int) =
        when (lastParentPosition) {
            null -> {
                lastParentPosition = parentPosition
                1
            }
            parentPosition -> 1
            else -> 100
        }.toString()

    /**
     * Asking for 5, 9, then 5 gives "top", "1", "top". Index 0 is shown as "top".
     */
    override fun getPositionLabel(parentPosition: Int) =
        (indexByPosition[parentPosition] ?: (counter++.also { index ->
            indexByPosition[parentPosition] = index
        })).let { index -> if (index == 0) "top" else index.toString() }
}

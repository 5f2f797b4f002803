/*
 * Contract that turns a parent position into parent and position labels.
 */
package outline

interface PositionLabeler {
    fun getParentLabel(parentPosition: Int): String
    fun getPositionLabel(parentPosition: Int): String
}

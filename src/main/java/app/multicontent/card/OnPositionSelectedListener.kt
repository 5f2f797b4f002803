/*
 * Callback that receives a selected list position as an Int index.
 */
package app.multicontent.card

interface OnPositionSelectedListener {
    fun onPositionSelected(position: Int)
}

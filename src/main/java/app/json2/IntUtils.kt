/*
 * Rounds up to the next multiple of 100, so 101 becomes 200.
 */
package app.json2

fun Int.roundUpToHundreds(): Int {
    return ((this + 99) / 100) * 100
}

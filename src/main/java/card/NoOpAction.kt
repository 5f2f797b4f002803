/*
 * Supplies a click action that does nothing, for buttons whose clicks arrive elsewhere.
 */
package card

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Contract for views that accept a bindable state, which may be null.
 */
package ui.binding2

interface StateBinder<T : BindableState> {
    fun bind(state: T?)
}

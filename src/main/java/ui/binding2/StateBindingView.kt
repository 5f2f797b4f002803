/*
 * Binder for TextState that the TextView binding adapter casts to.
 */
package ui.binding2

interface StateBindingView : StateBinder<TextState>

/*
 * Marker interface that adds nothing beyond ViewLayoutProvider, giving screens a binding-specific
 * type.
 */
package app.binding

import app.ui3.ViewLayoutProvider

interface BindingScreen : ViewLayoutProvider

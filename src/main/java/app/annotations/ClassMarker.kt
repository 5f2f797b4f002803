/*
 * Declares a binary-retained marker annotation that may be applied to classes.
 */
package app.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker

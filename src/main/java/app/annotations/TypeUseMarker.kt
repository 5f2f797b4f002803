/*
 * Declares a binary-retained marker annotation that is applied to type usages.
 */
package app.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker

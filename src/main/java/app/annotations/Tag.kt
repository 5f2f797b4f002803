/*
 * Declares a repeatable, source-retained class annotation that carries no parameters.
 */
package app.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Tag

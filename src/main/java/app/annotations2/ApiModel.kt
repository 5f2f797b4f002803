/*
 * Documented marker annotation for classes, kept at runtime; it takes no arguments.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ApiModel

/*
 * Documented marker annotation for fields, kept at runtime; it takes no arguments.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ApiField

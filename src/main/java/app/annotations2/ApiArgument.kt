/*
 * Documented marker annotation for value parameters, kept at runtime; it takes no arguments.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ApiArgument

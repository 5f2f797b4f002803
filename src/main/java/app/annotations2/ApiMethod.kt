/*
 * Documented marker annotation for functions, kept at runtime; it takes no arguments.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMethod

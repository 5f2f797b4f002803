/*
 * Documented marker annotation for functions, kept at runtime so reflection can read it.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiEndpoint

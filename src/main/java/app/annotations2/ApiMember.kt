/*
 * Documented marker annotation for both fields and functions, kept at runtime; it takes no
 * arguments.
 */
package app.annotations2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ApiMember

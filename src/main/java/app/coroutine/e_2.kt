/*
 * Function-only marker annotation, kept in compiled output yet unavailable to reflection.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class e_2

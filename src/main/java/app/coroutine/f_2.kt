/*
 * Function-only marker annotation retained in binaries but not at runtime.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class f_2

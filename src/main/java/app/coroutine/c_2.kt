/*
 * Function-only marker annotation, stored in class files but not readable through reflection.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class c_2

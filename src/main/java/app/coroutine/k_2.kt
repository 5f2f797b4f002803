/*
 * Function-only annotation preserved in class files but hidden from runtime reflection.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class k_2

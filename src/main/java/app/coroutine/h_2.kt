/*
 * Marker for functions and constructors, present in class files but not reflection.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class h_2

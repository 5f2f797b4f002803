/*
 * Marker for functions and constructors, binary-retained and meta-annotated with g0_2.
 */
package app.coroutine

import dw.g0_2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@g0_2
annotation class g_2

/*
 * Marker annotation with default targets, kept in binary output but invisible to reflection.
 */
package app.coroutine

import dw.g0_2

@Retention(AnnotationRetention.BINARY)
@g0_2
annotation class b_2

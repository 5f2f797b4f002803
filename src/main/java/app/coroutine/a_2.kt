/*
 * Annotation for value parameters, kept in class files but hidden from reflection.
 */
package app.coroutine

import dw.g0_2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
@g0_2
annotation class a_2

/*
 * Repeatable source-only annotation for classes, functions and constructors, dropped after
 * compilation.
 */
package app.coroutine

import dw.g0_2

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@g0_2
annotation class p_2
